/*
 * Base activity that opens a Toothpick scope spanning the application and the activity on create
 * and closes the activity scope on destroy. It tracks whether it is paused and offers helpers to
 * swap or add fragments. Subclasses supply a layout id. A menu item with id 16908332 is routed to
 * onBackPressed; every other item goes to the parent.
 */
package ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.ViewUtils;

import toothpick.Toothpick;

public abstract class HostActivity extends AppCompatActivity {
    private boolean paused;

    protected abstract int getLayoutId();

    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Injection runs right after super.onCreate, so injected fields are set before any
        // subclass code that follows its own super call.
        Toothpick.inject(this, Toothpick.openScopes(new Object[]{getApplication(), this}));
    }

    protected void onDestroy() {
        super.onDestroy();
        // Only the scope keyed by this activity is closed; the application scope opened alongside
        // it stays open.
        Toothpick.closeScope(this);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        if (item.getItemId() == 16908332) {
            onBackPressed();
            isHandled = true;
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    protected void onPause() {
        // paused is set before super.onPause and cleared only after super.onResume, so isPaused
        // reads true throughout both parent callbacks.
        this.paused = true;
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        this.paused = false;
    }

    protected final boolean isPaused() {
        return this.paused;
    }

    public final void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        // The keyboard is hidden before the swap. When addToBackStack is false, back navigation
        // cannot restore the replaced fragment.
        ViewUtils.hideKeyboard(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Allows the commit even after the activity state has been saved, but the change may then
        // be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    protected void addFragment(DialogFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding without a container, under the given tag, lets the dialog fragment show itself
        // instead of occupying a view in the layout.
        transaction.add(fragment, tag);
        transaction.commitAllowingStateLoss();
    }
}
