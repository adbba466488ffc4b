/*
 * A text input field that switches its layout between two constraint sets: one for empty text with
 * a medium hint, and one for non-empty text with a small hint. Each switch is animated. Edits flow
 * out through fieldHandler from a TextWatcher. The owner pushes text and an error state back in
 * through update, which is the only caller of handleTextChanges and so the only path that redraws
 * the layout, clear indicator and error label. Focus changes replay update with the last stored
 * state. The input type read from XML picks the keyboard class and, for phones, installs a mask
 * formatter.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.yandex.pay.base.databinding.YpayViewContactFieldInputEmptyBinding
import com.yandex.pay.base.utils.defaultPhoneMask
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

@Suppress("TooManyFunctions")
public class ContactEditText @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewContactFieldInputEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    private var hasFocus = false
    /**
     * Last state given to update, replayed on focus change so the layout follows focus without the
     * owner calling again; starts as empty text with a Valid error state.
     */
    private var state: EditTextState = EditTextState("")

    /**
     * Constraints cloned from the two layout resources; applyTo on the root repositions the
     * existing children, so the inflated layout must share view ids with both resources.
     */
    private val emptyStateConstraintSet = ConstraintSet().apply {
        clone(context, com.yandex.pay.base.R.layout.ypay_view_contact_field_input_empty)
    }

    private val notEmptyStateConstraintSet = ConstraintSet().apply {
        clone(context, com.yandex.pay.base.R.layout.ypay_view_contact_field_input_not_empty)
    }

    /**
     * Called after every edit, including setText calls from update and the clear indicator; with
     * the PHONE type the text arrives already formatted by the mask.
     */
    public var fieldHandler: ((String) -> Unit)? = null

    init {
        setupInputType(attrs)
        setupHint(attrs)
        setupViews()
    }

    private fun extractInputType(attrs: AttributeSet?): EditTextInputType {
        val inputTypeOrdinal = context.obtainStyledAttributes(
            attrs,
            R.styleable.ContactEditText,
            0,
            0
        ).run {
            try {
                getInt(R.styleable.ContactEditText_inputType, 0)
            } finally {
                recycle()
            }
        }
        // The attribute is read as an ordinal: 0 is TEXT, 1 is PHONE, 2 is EMAIL. A missing
        // attribute gives 0 (TEXT), and an out-of-range value such as 5 also falls back to TEXT.
        return EditTextInputType.values().getOrNull(inputTypeOrdinal) ?: EditTextInputType.TEXT
    }

    private fun handleTextChanges(text: String, errorState: ErrorState) {
        // Layout depends only on whether the text is empty, not on focus: non-empty text uses the
        // small-hint constraint set.
        if (text.isNotEmpty()) {
            setupNotFocusedMode()
        } else {
            setupFocusedMode()
        }

        // The clear indicator needs both text and focus, so a filled field that loses focus hides
        // it.
        if (text.isNotEmpty() && hasFocus) {
            setupNotEmptyMode()
        } else {
            setupEmptyMode()
        }

        setupErrorState(errorState)

        TransitionManager.beginDelayedTransition(
            binding.contentRoot,
            AutoTransition().apply {
                duration = LAYOUT_UPDATE_ANIMATION_DURATION
            }
        )
    }

    private fun setFocused() {
        binding.ypayInputText.requestFocus()
        // The cursor goes to the end so typing appends to existing text.
        binding.ypayInputText.setSelection(binding.ypayInputText.text.length)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.ypayInputText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setupEmptyMode() {
        binding.ypayClearIndicator.hide()
    }

    private fun setupErrorState(errorState: ErrorState) {
        when (errorState) {
            is ErrorState.Error -> {
                binding.ypayInputError.show()
                binding.ypayInputHint.setTextColor(context.getColor(R.color.ypay_text_negative))
                binding.ypayInputError.text = errorState.description
            }
            is ErrorState.Valid -> {
                binding.ypayInputError.hide()
                binding.ypayInputHint.setTextColor(context.getColor(R.color.ypay_text_secondary))
                binding.ypayInputError.text = ""
            }
        }
    }

    private fun setupFocusedMode() {
        emptyStateConstraintSet.applyTo(binding.root)
        TextViewCompat.setTextAppearance(binding.ypayInputHint, R.style.YPayTextAppearance_Text_M_Secondary)
    }

    private fun setupHint(attrs: AttributeSet?) {
        val hintAsString = context.obtainStyledAttributes(
            attrs,
            R.styleable.ContactEditText,
            0,
            0
        ).run {
            try {
                getString(R.styleable.ContactEditText_hint)
            } finally {
                recycle()
            }
        }
        // A missing hint attribute yields null, so both the hint and its spoken description fall
        // back to empty.
        binding.ypayInputHint.text = hintAsString ?: ""
        binding.ypayInputHint.contentDescription = hintAsString ?: ""
    }

    private fun setupInputType(attrs: AttributeSet?) {
        when (extractInputType(attrs)) {
            EditTextInputType.TEXT -> {
                binding.ypayInputText.inputType = InputType.TYPE_CLASS_TEXT
            }
            EditTextInputType.PHONE -> {
                binding.ypayInputText.inputType = InputType.TYPE_CLASS_PHONE
                // The mask watcher sits on the same field as the TextWatcher added in setupViews,
                // so reported text includes mask characters.
                MaskFormatWatcher(defaultPhoneMask()).installOn(binding.ypayInputText)
            }
            EditTextInputType.EMAIL -> {
                binding.ypayInputText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
    }

    private fun setupNotEmptyMode() {
        binding.ypayClearIndicator.show()
    }

    private fun setupNotFocusedMode() {
        notEmptyStateConstraintSet.applyTo(binding.root)
        TextViewCompat.setTextAppearance(binding.ypayInputHint, R.style.YPayTextAppearance_Text_S_Secondary)
    }

    private fun setupViews() {
        // Tapping the root or the hint focuses the input, moves the cursor to the end and asks for
        // the keyboard.
        binding.root.setOnClickListener { setFocused() }
        binding.ypayClearIndicator.setOnClickListener {
            binding.ypayInputText.setText("")
        }
        binding.ypayInputHint.setOnClickListener { setFocused() }
        // The hint is hidden as a clickable element from accessibility services, while touch
        // clicks still focus the field.
        binding.ypayInputHint.setAccessibilityNodeClassInfo {
            it.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            it.isClickable = false
        }
        // Focus alone changes the clear indicator, so the stored state is re-applied on every
        // focus change.
        binding.ypayInputText.setOnFocusChangeListener { _, focused ->
            hasFocus = focused
            update(state)
        }
        binding.ypayInputText.clearAnimation()
        // Next is the default action until isDoneAction is set; IME_FLAG_NO_EXTRACT_UI asks the
        // keyboard not to open its full-screen editor.
        binding.ypayInputText.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        binding.ypayInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                fieldHandler?.invoke(s.toString())
            }
        })
    }

    public fun update(state: EditTextState) {
        // Skipping equal text stops an echo of the user's own input from resetting the field,
        // which would move the cursor and fire fieldHandler again.
        if (state.text != binding.ypayInputText.text.toString()) {
            binding.ypayInputText.setText(state.text)
        }
        this.state = state
        handleTextChanges(state.text, state.errorState)
    }

    /**
     * Both branches keep IME_FLAG_NO_EXTRACT_UI and only swap the Done or Next action.
     */
    public var isDoneAction: Boolean = false
        public set(value) {
            field = value
            if (value) {
                binding.ypayInputText.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            } else {
                binding.ypayInputText.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            }
        }

    /**
     * A state built with text only is Valid, so update hides any previous error.
     */
    public data class EditTextState(val text: String, val errorState: ErrorState = ErrorState.Valid)

    public enum class EditTextInputType {
        TEXT,
        PHONE,
        EMAIL
    }

    public sealed interface ErrorState {
        public object Valid : ErrorState
        /**
         * The description fills the label under the field, and the hint turns the negative color.
         */
        public data class Error(val description: String) : ErrorState
    }

    private companion object {
        /**
         * Duration in milliseconds of each layout transition started by handleTextChanges.
         */
        const val LAYOUT_UPDATE_ANIMATION_DURATION = 150L
    }
}
