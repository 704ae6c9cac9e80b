/*
 * Holds one observable path string for binding; it starts unset and nothing here assigns it.
 */
package net.torvetor.photopicker.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class CuttingViewModel extends ViewModel {
    public ObservableField<String> path = new ObservableField<>();

    public CuttingViewModel() {
    }
}
