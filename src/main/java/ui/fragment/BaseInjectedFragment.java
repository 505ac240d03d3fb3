/*
 * Base fragment that inflates the layout chosen by its subclass and injects its dependencies with
 * Toothpick. It opens a scope under the application's scope in onCreateView and closes it in
 * onDestroy.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ui.base.HostActivity;

import toothpick.Scope;
import toothpick.Toothpick;

public abstract class BaseInjectedFragment extends Fragment {

  protected abstract int getLayoutResId();

  public HostActivity getHostCallbacks() {
    // The cast requires the hosting activity to be a HostActivity; any other host raises
    // ClassCastException.
    return (HostActivity) getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false attaches nothing here, because the fragment manager adds the returned view to
    // the container.
    View view = inflater.inflate(getLayoutResId(), container, false);
    Scope scope = Toothpick.openScopes(getActivity().getApplication(), this);
    Toothpick.inject(this, scope);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Toothpick.closeScope(this);
  }
}
