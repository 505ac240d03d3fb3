/*
 * Drives the visibility of a popin dialog's parts from seven nullable Boolean flags. Each setShow*
 * setter stores its value in a field inherited from PopinDialogBindingBase, sets its own bit in
 * dirtyFlags, notifies a property change and asks for a rebind. executeBindings then reads and
 * clears the bits under the lock and updates only the views whose bits were set. invalidateAll
 * sets the shared 0x100 bit, which every mask in executeBindings includes, so a full pass
 * recomputes all seven flags, and a null flag unboxes to false and hides its view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.visibility.ViewVisibilityKt;

public class PopinDialogBinding extends PopinDialogBindingBase {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
  /**
   * Only three views are placed by id, in slots 9 to 11. Slots 1 to 8 and the root in slot 0 are
   * filled by mapBindings from their binding tags, which is why the constructor clears the tags on
   * those views.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.guerdons.prinefen.R.id.popin_root, 9);
    viewIdMap.put(com.guerdons.prinefen.R.id.popin_close_icon_layout, 10);
    viewIdMap.put(com.guerdons.prinefen.R.id.popin_close_icon, 11);
  }
  // views
  @NonNull
  private final android.view.View spacerView;
  /**
   * Bit map: 0x1 primary button, 0x2 body, 0x4 title, 0x8 icon, 0x10 tertiary, 0x40 secondary,
   * 0x80 action, and 0x100 set by invalidateAll. The -1 start value is replaced in the
   * constructor.
   */
  private long dirtyFlags = -1;

  public PopinDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, bindingIncludes, viewIdMap));
  }

  private PopinDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent in its parameter order, not in slot order: for example, slot 6
    // becomes primaryButton, slot 7 becomes titleText, and the root in slot 0 becomes
    // footerLayout.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The spacer in slot 8 is kept here rather than in the parent type, and it shares the title's
    // visibility.
    this.spacerView = (android.view.View) bindings[8];
    // Tags are cleared on the tag-mapped views in slots 0 to 8 before setRootTag attaches this
    // binding to the root; the id-mapped views in slots 9 to 11 are left alone.
    this.spacerView.setTag(null);
    this.primaryButton.setTag(null);
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    this.footerLayout.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    this.icon.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables in this layout: every id is reported as set, though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a setter that runs during the pass
    // sets a fresh bit and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are copied into locals once, so every check in this pass uses the same values.
    Boolean showPrimaryButton = this.showPrimaryButton;
    Boolean showBody = this.showBody;
    Boolean showTitle = this.showTitle;
    Boolean showIcon = this.showIcon;
    Boolean showTertiary = this.showTertiary;
    Boolean showSecondary = this.showSecondary;
    Boolean showAction = this.showAction;

    // These defaults are used only when the matching bit is clear, and in that case the view is
    // not touched.
    int titleVisibility = 0;
    boolean titleVisible = false;
    boolean primaryButtonVisible = false;
    int primaryButtonVisibility = 0;
    boolean bodyVisible = false;
    int bodyVisibility = 0;
    boolean tertiaryVisible = false;
    boolean secondaryVisible = false;
    int secondaryVisibility = 0;
    boolean actionVisible = false;
    boolean iconVisible = false;
    // Example: after setShowPrimaryButton(true) alone, the word is 0x1, which matches 0x101, so
    // primaryButtonVisibility becomes VISIBLE (a null value would unbox to false and give GONE).
    // 0x102 and the other masks miss, so no other view changes.
    if ((dirtyFlags & 0x101L) != 0) {
      // read safeUnbox(showPrimaryButton)
      primaryButtonVisible = ViewDataBinding.safeUnbox(showPrimaryButton);
      if((dirtyFlags & 0x101L) != 0) {
        if(primaryButtonVisible) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }


      // read safeUnbox(showPrimaryButton) ? View.VISIBLE : View.GONE
      primaryButtonVisibility = ((primaryButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x102L) != 0) {
      // read safeUnbox(showBody)
      bodyVisible = ViewDataBinding.safeUnbox(showBody);
      if((dirtyFlags & 0x102L) != 0) {
        if(bodyVisible) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }


      // read safeUnbox(showBody) ? View.VISIBLE : View.GONE
      bodyVisibility = ((bodyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Tertiary, icon and action keep the raw boolean because their views are updated through
    // ViewVisibilityKt.setVisible instead of a VISIBLE/GONE constant.
    if ((dirtyFlags & 0x110L) != 0) {
      // read safeUnbox(showTertiary)
      tertiaryVisible = ViewDataBinding.safeUnbox(showTertiary);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      // read safeUnbox(showTitle)
      titleVisible = ViewDataBinding.safeUnbox(showTitle);
      if((dirtyFlags & 0x104L) != 0) {
        if(titleVisible) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
      }


      // read safeUnbox(showTitle) ? View.VISIBLE : View.GONE
      titleVisibility = ((titleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x180L) != 0) {
      // read safeUnbox(showAction)
      actionVisible = ViewDataBinding.safeUnbox(showAction);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      // read safeUnbox(showSecondary)
      secondaryVisible = ViewDataBinding.safeUnbox(showSecondary);
      if((dirtyFlags & 0x140L) != 0) {
        if(secondaryVisible) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }


      // read safeUnbox(showSecondary) ? View.VISIBLE : View.GONE
      secondaryVisibility = ((secondaryVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // read safeUnbox(showIcon)
      iconVisible = ViewDataBinding.safeUnbox(showIcon);
    }
    // Title visibility applies to both the spacer and the title text, so hiding the title also
    // hides the spacer.
    if ((dirtyFlags & 0x104L) != 0) {
      this.spacerView.setVisibility(titleVisibility);
      this.titleText.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0x101L) != 0) {
      this.primaryButton.setVisibility(primaryButtonVisibility);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      this.bodyText.setVisibility(bodyVisibility);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      this.secondaryText.setVisibility(secondaryVisibility);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      ViewVisibilityKt.setVisible(this.tertiaryText, tertiaryVisible);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      ViewVisibilityKt.setVisible(this.icon, iconVisible);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      ViewVisibilityKt.setVisible(this.actionText, actionVisible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * 0x100 lies inside every mask checked in executeBindings, so the next pass refreshes all seven
   * flags even if no setter ran.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public void setShowSecondary(Boolean showSecondary) {
    // The field is stored before the locked bit is set, so the pass that sees the bit also reads
    // the new value.
    this.showSecondary = showSecondary;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    // A change to property id 2 is notified before the rebind is requested; each of the seven
    // setters uses its own id, from 2 to 8.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setShowTertiary(Boolean showTertiary) {
    this.showTertiary = showTertiary;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setShowBody(Boolean showBody) {
    this.showBody = showBody;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setShowTitle(Boolean showTitle) {
    this.showTitle = showTitle;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setShowAction(Boolean showAction) {
    this.showAction = showAction;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setShowIcon(Boolean showIcon) {
    this.showIcon = showIcon;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setShowPrimaryButton(Boolean showPrimaryButton) {
    this.showPrimaryButton = showPrimaryButton;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
