// Stands for SmartRefreshLayout's com.scwang.smart.refresh.header.ClassicsHeader under its shrunk name.
package i.k.a.b.c;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class a_2 extends ClassicsHeader {

    public a_2(Context context) {
        super(context);
    }
}
