/*
 * Contract for objects that save and restore their state through a Bundle.
 */
package com.lannoren.wms.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;

public interface BundleState {

    void restoreState(@NonNull Bundle bundle);

    void saveState(@NonNull Bundle outState);
}
