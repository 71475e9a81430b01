// Stands for kotlin.Unit under its shrunk name: the value a click emits.
package k;

public final class t {

    public static final t INSTANCE = new t();

    private t() {
    }
}
