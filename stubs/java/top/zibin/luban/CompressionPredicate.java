// Stand-in for Luban (top.zibin:Luban), which no registry serves: only what this app calls.
package top.zibin.luban;

/**
 * Says whether the image at path is to be compressed; false passes it on as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
