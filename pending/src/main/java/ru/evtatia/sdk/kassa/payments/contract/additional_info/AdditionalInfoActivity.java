/*
 * Renders one of two information screens with Compose, chosen by the type of the state object
 * passed in. onCreate fixes the orientation and installs the content block. j does the per-state
 * work: it remembers a title and a body RichText in composer slots and remembers callback objects
 * tied to this activity. It also reads a button label from string resources and passes all five
 * values to one shared render call. Both branches keep the same slot order, so on each
 * recomposition the composer can match remembered values by their position.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.Composer;

import common.ContextLinkListener;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.ui.ActivityExtentionKt;
import ru.evtatia.sdk.kassa.payments.ui.color.InMemoryColorSchemeRepository;

import unnamed.ActivityContent;
import unnamed.ColorConverter;
import unnamed.ComposableBlock;
import unnamed.ComposeHelpers;
import unnamed.ComposeHostActivity;
import unnamed.ComposeStrings;
import unnamed.ComposerMarkers;
import unnamed.EmptyMarker;
import unnamed.GroupComposer;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.LinkStyles;
import unnamed.MutableValueState;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RichText;
import unnamed.RichTextBuilder;
import unnamed.RichTexts;
import unnamed.SpanAttributes;
import unnamed.StateFactory;
import unnamed.TextDecorationValues;
import unnamed.ValueState;

public final class AdditionalInfoActivity extends ComposeHostActivity {
    public static final int j = 0;
    public final LazyValue i = Lazies.create(new a(this, (byte) 0));

    /**
     * j takes the state to show and the caller's changed-flags word i. It rebuilds only when its
     * inputs changed, and at the end it registers a restart block.
     */
    public final void j(e state, Composer composer, int i) {
        int i2;
        GroupComposer group = (GroupComposer) composer;
        group.beginRestartGroup(1588895702);
        // The low bits of i describe state. When the caller has not already settled them (i & 6 is
        // zero), the composer is asked: 4 means changed and 2 means unchanged.
        if ((i & 6) == 0) {
            i2 = (group.changed(state) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 16 and 32 do the same for the activity instance. With an unchanged state and an
        // unchanged activity, i2 is 2 | 16 = 18, which passes the skip test below. A changed state
        // gives 4 | 16 = 20, and 20 & 19 = 16, so the group is rebuilt.
        if ((i & 48) == 0) {
            i2 |= group.changedInstance(this) ? 32 : 16;
        }
        // nothing changed since the last composition: reuse it
        if ((i2 & 19) == 18 && group.skippingAllowed()) {
            group.skipGroup();
        } else {
            EmptyMarker empty = ComposerMarkers.empty;
            // For a c state, its field a becomes the title and its field b the body, each wrapped
            // as plain RichText with no styles and no listener.
            if (state instanceof c) {
                group.beginReplaceGroup(-1165526435);
                group.beginReplaceGroup(-37597270);
                Object slot = group.nextSlot();
                // A slot value is built only while the slot is still empty. Later recompositions
                // at this position reuse the stored RichText, even if a later c carries different
                // fields.
                if (slot == empty) {
                    int marker = RichText.classMarker;
                    slot = StateFactory.create(RichTexts.of(((c) state).a, null, null));
                    group.updateSlot(slot);
                }
                ValueState titleState = (MutableValueState) slot;
                Object slot2 = ComposeHelpers.nextReplaceSlot(-37589353, group, false);
                if (slot2 == empty) {
                    int marker = RichText.classMarker;
                    slot2 = StateFactory.create(RichTexts.of(((c) state).b, null, null));
                    group.updateSlot(slot2);
                }
                ValueState textState = (MutableValueState) slot2;
                group.endGroup(false);
                RichText title = (RichText) titleState.getValue();
                RichText text = (RichText) textState.getValue();
                group.beginReplaceGroup(-37579331);
                boolean changed = group.changedInstance(this);
                Object slot3 = group.nextSlot();
                // The callback is recreated whenever this activity instance changes, so the stored
                // object refers to the current instance. Otherwise the stored object is reused.
                if (changed || slot3 == empty) {
                    slot3 = new a(this, (byte) 1);
                    group.updateSlot(slot3);
                }
                Function0 function0 = (Function0) slot3;
                group.endGroup(false);
                // Both branches read the same string resource for the button label.
                String buttonText = ComposeStrings.string(group, 2131953873);
                group.beginReplaceGroup(-37575011);
                boolean changed2 = group.changedInstance(this);
                Object slot4 = group.nextSlot();
                if (changed2 || slot4 == empty) {
                    slot4 = new a(this, (byte) 2);
                    group.updateSlot(slot4);
                }
                Function0 function02 = (Function0) slot4;
                group.endGroup(false);
                // Title, body, first callback, label and second callback go to the shared render
                // call. The trailing constant is the same in both branches.
                ru.evtatia.sdk.auth.phone.countries.presentation.c.m(title, text, function0, buttonText, function02, group, 196608);
                group.endGroup(false);
            } else if (state instanceof d) {
                group.beginReplaceGroup(-1164652080);
                group.beginReplaceGroup(-37569229);
                Object slot5 = group.nextSlot();
                if (slot5 == empty) {
                    int marker = RichText.classMarker;
                    // The string is resolved through the base context only when the slot is first
                    // filled, and after that the stored value is kept.
                    String string = getBaseContext().getString(2131953875);
                    slot5 = StateFactory.create(RichTexts.of(string, null, null));
                    group.updateSlot(slot5);
                }
                ValueState titleState2 = (MutableValueState) slot5;
                Object slot6 = ComposeHelpers.nextReplaceSlot(-37559877, group, false);
                if (slot6 == empty) {
                    Context baseContext = getBaseContext();
                    String str = ((d) state).a;
                    boolean z = ((d) state).b;
                    // The body is assembled piece by piece, and link clicks go to a
                    // ContextLinkListener on the base context.
                    RichTextBuilder builder = new RichTextBuilder();
                    int marker = RichText.classMarker;
                    ContextLinkListener linkListener = new ContextLinkListener(baseContext);
                    // the text itself is a link drawn in the scheme's primary colour
                    builder.append(RichTexts.of(str,
                            new LinkStyles(new SpanAttributes(ColorConverter.toColor(InMemoryColorSchemeRepository.INSTANCE.getColorScheme()
                            .getPrimaryColor()), 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorationValues.linkDecoration,
                            null, 61438), null, null, null), linkListener));
                    // When d.b is true, a blank line and a second resource string follow the link.
                    // When d.b is false, the body is the link alone.
                    if (z) {
                        builder.text.append("\n\n");
                        String string2 = baseContext.getString(2131953798);
                        builder.append(RichTexts.of(string2, null, null));
                    }
                    slot6 = StateFactory.create(builder.build());
                    group.updateSlot(slot6);
                }
                ValueState textState2 = (MutableValueState) slot6;
                group.endGroup(false);
                RichText title2 = (RichText) titleState2.getValue();
                RichText text2 = (RichText) textState2.getValue();
                group.beginReplaceGroup(-37544771);
                boolean changed3 = group.changedInstance(this);
                Object slot7 = group.nextSlot();
                if (changed3 || slot7 == empty) {
                    slot7 = new a(this, (byte) 3);
                    group.updateSlot(slot7);
                }
                Function0 function03 = (Function0) slot7;
                group.endGroup(false);
                String buttonText2 = ComposeStrings.string(group, 2131953873);
                group.beginReplaceGroup(-37540451);
                boolean changed4 = group.changedInstance(this);
                Object slot8 = group.nextSlot();
                if (changed4 || slot8 == empty) {
                    slot8 = new a(this, (byte) 4);
                    group.updateSlot(slot8);
                }
                Function0 function04 = (Function0) slot8;
                group.endGroup(false);
                ru.evtatia.sdk.auth.phone.countries.presentation.c.m(title2, text2, function03, buttonText2, function04, group, 196608);
                group.endGroup(false);
            } else {
                // Any other state type ends here with the exception from unexpectedGroup, so a new
                // state type needs its own branch above.
                throw ComposeHelpers.unexpectedGroup(-37598831, group, false);
            }
        }
        // endRestartGroup may return null. Otherwise the scope gets a RestartLambda holding this
        // activity, the state and the flags i, so this group can be run again.
        RestartScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(this, state, i, (byte) 24);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The orientation is set after super.onCreate and before the content; then a
        // ComposableBlock wrapping b(this, 1) becomes the activity's content.
        super.onCreate(bundle);
        ActivityExtentionKt.setOrientation(this);
        b content = new b(this, (byte) 1);
        ActivityContent.setContent(this, new ComposableBlock(1979018152, true, content));
    }
}
