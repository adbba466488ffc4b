/*
 * Creates a StreamListLoader; its api and context still need injecting.
 */
package app.loader;

public abstract class StreamListLoaderFactory {
    public static StreamListLoader create(int type, String authorId){return new StreamListLoader(type, authorId);}
}
