// Stand-in for the support library's FragmentActivity: the served (not jetified) classic refresh header tests `instanceof` against it, which no AndroidX activity passes.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
