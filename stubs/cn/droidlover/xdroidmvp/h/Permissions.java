// Stands for RxPermissions as XDroidMvp's views hand it out (not served): request = l asks the system for runtime permissions.
package cn.droidlover.xdroidmvp.h;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

import java.util.HashMap;
import java.util.Map;

public class Permissions {

    private static final int FIRST_REQUEST_CODE = 0x50;

    private final Activity activity;
    private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    Permissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true at once when every permission is already granted; otherwise asks the system and
     * emits, once the answer comes back, whether every permission is granted now.
     */
    public Observable<Boolean> l(String... permissions) {
        if (granted(permissions)) {
            return Observable.just(true);
        }
        AsyncSubject<Boolean> result = AsyncSubject.create();
        int requestCode = nextRequestCode++;
        pending.put(requestCode, result);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return result;
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions) {
        AsyncSubject<Boolean> result = pending.remove(requestCode);
        if (result != null) {
            result.onNext(granted(permissions));
            result.onComplete();
        }
    }

    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
