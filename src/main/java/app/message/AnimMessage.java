/*
 * Chat message carrying an animation id. resolveName looks the id up in a DictionaryManager and
 * returns its label, or an empty string when nothing is found. The body is always empty.
 */
package app.message;

import app.catalog.DictionaryManager;

public class AnimMessage extends MessageType {

    private int animationId;

    public AnimMessage(int id) {
        super(TYPE_ANIM);
        animationId = id;
    }

    public String resolveName(DictionaryManager dictionary) {
        if (dictionary.findAnimationById(animationId) != null) {
            return dictionary.findAnimationById(animationId).label;
        }
        return "";
    }

    @Override
    public String getBody() {
        return "";
    }
}
