// Stand-in for ButterKnife's Unbinder: the compiled build dropped unbind() from most *_ViewBinding classes,
// so the method has a default here; ButterKnife's runtime returns and calls it as before.
package butterknife;

public interface Unbinder {
    /** What ButterKnife's runtime returns for a target that has no binding. */
    Unbinder EMPTY = new Unbinder() {
    };

    default void unbind() {
    }
}
