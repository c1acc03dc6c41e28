// A replacement of RxPermissions (RxJava 1; the library is not served here). requestEach asks the
// activity (a FragmentActivity) through a headless fragment and emits one Permission per name once
// the answer comes to that fragment's onRequestPermissionsResult, then completes; names already
// granted are not asked again. Under Robolectric a run answers the prompt as the system would:
// r = shadowOf(activity).getLastRequestedPermission(); (grant with ShadowApplication.grantPermissions
// if allowing) then activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks only when subscribed. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            ReplaySubject<Permission> answers = ReplaySubject.create();
            List<String> toAsk = new ArrayList<>();
            for (String name : permissions) {
                if (isGranted(name)) {
                    answers.onNext(new Permission(name, true, false));
                } else {
                    toAsk.add(name);
                }
            }
            if (toAsk.isEmpty()) {
                answers.onCompleted();
            } else {
                requestFragment().ask(toAsk.toArray(new String[toAsk.size()]), answers);
            }
            return answers;
        });
    }

    private PermissionsFragment requestFragment() {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that the answers of the system prompt come back to. */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<String[]> askedNames = new SparseArray<>();
        private final SparseArray<ReplaySubject<Permission>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        void ask(String[] permissions, ReplaySubject<Permission> answers) {
            int requestCode = nextRequestCode++;
            askedNames.put(requestCode, permissions);
            pending.put(requestCode, answers);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ReplaySubject<Permission> answers = pending.get(requestCode);
            if (answers == null) {
                return;
            }
            String[] names = askedNames.get(requestCode);
            pending.remove(requestCode);
            askedNames.remove(requestCode);
            // An interrupted request comes back with empty arrays; every name asked then counts as denied.
            for (int i = 0; i < names.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answers.onNext(new Permission(names[i], granted,
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), names[i])));
            }
            answers.onCompleted();
        }
    }
}
