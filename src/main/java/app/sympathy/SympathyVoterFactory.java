/*
 * Creates a SympathyVoter with none of its fields set.
 */
package app.sympathy;

import dagger.internal.Factory;

public abstract class SympathyVoterFactory implements Factory {
    public static SympathyVoter create(){
        return new SympathyVoter();
    }
}
