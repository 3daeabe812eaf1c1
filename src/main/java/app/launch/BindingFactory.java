package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BindingFactory extends BaseBindingFactory {
    public BindingFactory(FragmentActivity context, Fragment fragment) {
        super(context, fragment);
    }

    @Override
    public final androidx.databinding.a_2 createBinding() {
        return new BindingItem(2);
    }
}
