/*
 * Creates a TopStreamersLoader for a type; its dependencies are injected later.
 */
package app.loader;

public abstract class TopStreamersLoaderFactory {
    public static TopStreamersLoader create(int type){return new TopStreamersLoader(type);}
}
