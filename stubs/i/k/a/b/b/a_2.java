// Stands for SmartRefreshLayout's com.scwang.smart.refresh.footer.ClassicsFooter under its shrunk name (setTextSizeTitle = t).
package i.k.a.b.b;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class a_2 extends ClassicsFooter {

    public a_2(Context context) {
        super(context);
    }

    public a_2 t(float size) {
        setTextSizeTitle(size);
        return this;
    }
}
