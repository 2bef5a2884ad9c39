// Stand-in for MvvmCross's crc64db62d61d9af52c56.MvxDialogFragment_1 (outside code that no
// registry serves): an androidx DialogFragment with the constructors its subclasses call.
package crc64db62d61d9af52c56;

import androidx.fragment.app.DialogFragment;

public class MvxDialogFragment_1 extends DialogFragment {
    public MvxDialogFragment_1() {
        super();
    }

    public MvxDialogFragment_1(int contentLayoutId) {
        super(contentLayoutId);
    }
}
