/*
 * A vertical LinearLayout base that shows a list of item states, each matched by uuid to a child
 * view, and animates the change from one list to the next. The first list, or any list sent while
 * no scope exists, is laid out at once; later lists go through a one-slot flow that animateQueued
 * collects one at a time. Each animated update compares the new list with currentItems, plays the
 * removals, rebuilds the children in the new order under a ChangeBounds transition, then plays the
 * add and update animators together. Subclasses supply item views through createItemView.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.yandex.pay.core.widgets.layouts.coroutunes.CoroutinesLinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal abstract class AnimatedListLayout<TState : AnimatedItemState> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoroutinesLinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    private var currentItems: List<ListEntry<TState>> = emptyList()

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends, and while an animation runs only
     * the newest waiting list is kept. Lists A, B and C sent during one animation leave only C to
     * be shown next.
     */
    private val updateQueue = MutableSharedFlow<List<TState>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onScopeCreated(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // animateQueued suspends until its animations finish, so updates run one after another
            // and never overlap.
            updateQueue.collect { update ->
                animateQueued(update)
            }
        }
    }

    fun submitList(list: List<TState>) {
        val fixedScope = scope
        // With no current items and no children, every state counts as new, so it is laid out
        // directly without animation.
        if ((currentItems.isNotEmpty() || childCount > 0) && fixedScope != null) {
            fixedScope.launch {
                updateQueue.emit(list)
            }
        } else {
            val listUpdate = calculateListUpdate(list)
            val allEntries = listUpdate.newEntries + listUpdate.updatedEntries
            val sortedEntries = list.mapNotNull { inputState ->
                allEntries.firstOrNull { it.state.uuid == inputState.uuid }
            }
            currentItems = sortedEntries
            resetViewAnimation(sortedEntries)
        }
    }

    // Runs removals first, then relayouts with a bounds transition, then plays add/update animations.
    internal suspend fun animateQueued(newState: List<TState>) = suspendCancellableCoroutine { cont ->
        val listUpdate = calculateListUpdate(newState)
        val listAnimations = buildUpdateAnimation(listUpdate)
        val allEntries = listUpdate.newEntries + listUpdate.updatedEntries
        // Entries follow the order of the new list, and removed entries are left out.
        val sortedEntries = newState.mapNotNull { inputState ->
            allEntries.firstOrNull { it.state.uuid == inputState.uuid }
        }

        // The relayout waits until every removal animator has ended.
        listAnimations.removeAnimator.onComplete {
            val updateTransition = ChangeBounds()

            removeAllViews()
            sortedEntries.forEach { entry ->
                addView(entry.view)
            }

            updateTransition.duration = 200
            updateTransition.onComplete {
                listAnimations.updateAnimator.onComplete {
                    // The lambda passed to resume runs only if the continuation has been
                    // cancelled.
                    cont.resume(Unit) {
                        resetViewAnimation(sortedEntries)
                    }
                }

                listAnimations.updateAnimator.start()
            }

            TransitionManager.beginDelayedTransition(this, updateTransition)
        }

        listAnimations.removeAnimator.start()

        // currentItems is set as soon as the animations are built, so the next update is compared
        // with this target list and not with the views still on screen.
        currentItems = sortedEntries
    }

    private fun buildUpdateAnimation(listUpdate: ListUpdate): ListAnimations {
        val removeAnimators = listUpdate.removedEntries.map { removedEntry ->
            removedEntry.view
                .renderAnimated(removedEntry.state, AnimationAction.REMOVE)
                .onComplete {
                    // Each removed view is taken out when its own animator ends.
                    removeView(removedEntry.view)
                }
        }

        val addAnimators = listUpdate.newEntries.map { addedEntry ->
            addedEntry.view.renderAnimated(addedEntry.state, AnimationAction.ADD).also { addAnimator ->
                addAnimator.duration = 200
            }
        }

        val updateAnimators = listUpdate.updatedEntries.map { updatedEntry ->
            updatedEntry.view.renderAnimated(updatedEntry.state, AnimationAction.UPDATE).also { updateAnimator ->
                updateAnimator.duration = 100
            }
        }

        val updateAnimation = AnimatorSet()
        // This set has no duration of its own, so add animators keep 200 ms and update animators
        // keep 100 ms.
        updateAnimation.playTogether(addAnimators + updateAnimators)

        val deleteAnimation = AnimatorSet()
        deleteAnimation.playTogether(removeAnimators)
        // A duration on the set overrides the duration of every removal animator in it.
        deleteAnimation.duration = 200

        return ListAnimations(updateAnimator = updateAnimation, removeAnimator = deleteAnimation)
    }

    private fun calculateListUpdate(newState: List<TState>): ListUpdate {
        // Matching is by uuid only. With current [a, b] and new [b, c], c is new, b is updated
        // with its new state and keeps its view, and a is removed.
        val addedStates = newState.filter { state ->
            currentItems.none { it.state.uuid == state.uuid }
        }

        val newEntries = addedStates.map { addedState ->
            val addedView = createItemView(addedState)
            addedView.id = View.generateViewId()
            ListEntry(state = addedState, view = addedView)
        }

        val removedEntries = currentItems.filterNot { entry ->
            newState.any { it.uuid == entry.state.uuid }
        }

        val updatedEntries = currentItems.mapNotNull { entry ->
            val updatedState = newState.firstOrNull { it.uuid == entry.state.uuid }
            updatedState?.let { state ->
                entry.copy(state = state)
            }
        }

        return ListUpdate(
            newEntries = newEntries,
            updatedEntries = updatedEntries,
            removedEntries = removedEntries
        )
    }

    /**
     * Children are rebuilt in the given order, and each view is drawn at its final state without
     * animation.
     */
    private fun resetViewAnimation(targetEntries: List<ListEntry<TState>>) {
        removeAllViews()
        targetEntries.forEach { entry ->
            addView(entry.view)
            entry.view.render(entry.state)
        }
    }

    /**
     * This is called once for each uuid that is not already in currentItems.
     */
    protected abstract fun createItemView(state: TState): AnimatedConstraintLayout<TState>

    private data class ListEntry<TState : AnimatedItemState>(
        val state: TState,
        val view: AnimatedConstraintLayout<TState>
    )

    private inner class ListUpdate(
        val newEntries: List<ListEntry<TState>>,
        val updatedEntries: List<ListEntry<TState>>,
        val removedEntries: List<ListEntry<TState>>
    )

    private inner class ListAnimations(
        val updateAnimator: Animator,
        val removeAnimator: Animator
    )
}
