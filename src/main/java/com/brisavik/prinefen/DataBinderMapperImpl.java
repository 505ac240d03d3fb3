/*
 * Resolves Android data binding objects for seventeen layouts of the app. A static SparseIntArray
 * turns each R.layout id into a local code from 1 to 17. getDataBinder switches on that code,
 * checks the root view's tag against the one string expected for that layout, and builds the
 * matching binding class. A second static table, LAYOUT_TAGS, maps the same tag strings back to
 * R.layout ids for getLayoutId. Both tables and the switch must list the same layouts and tags,
 * and collectDependencies adds the androidx base adapters mapper next to this one.
 */
package com.brisavik.prinefen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AdapterDashboardTransactionItemBindingImpl;
import app.binding.AffiliateDataBinding;
import app.binding.PelnoVexOptionBinding;
import app.binding.CardDetailsClickAndChooseBinding;
import app.binding.DashboardCardDetailErrorCardBindingImpl;
import app.binding.DashboardCardDetailsBindingImpl;
import app.binding.DashboardHistoryBinding2;
import app.binding.DealsCardBinding;
import app.binding.ErrorCardBinding;
import app.binding.FragmentDashboardBindingImpl;
import app.binding.GenericCardTileOptionBindingImpl;
import app.binding.GenericListCardBinding;
import app.binding.InfoCardBindingImpl;
import app.binding.LinearLayoutCompatBinding;
import app.binding.OtpPropositionDialogBindingImpl;
import app.binding.PopinDialogBinding;
import app.binding.VintageTransferTileBinding;

import com.guerdons.prinefen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder treats 0 as an unregistered layout. Each code must be unique and must match
   * exactly one case in the switch.
   */
  private static final int LAYOUT_ADAPTERAFFILIATERECYCLERITEM = 1;

  private static final int LAYOUT_ADAPTERDASHBOARDTRANSACTIONITEM = 2;

  private static final int LAYOUT_DIALOGFRAGMENTOTPPROPOSITION = 3;

  private static final int LAYOUT_DIALOGFRAGMENTPOPIN = 4;

  private static final int LAYOUT_FRAGMENTCARDDETAILCLICKANDCHOOSE = 5;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 6;

  private static final int LAYOUT_FRAGMENTDASHBOARDCARDDETAILS = 7;

  private static final int LAYOUT_FRAGMENTDASHBOARDHISTORY = 8;

  private static final int LAYOUT_FRAGMENTDASHBOARDVINTAGETRANSFER = 9;

  private static final int LAYOUT_NEWVIEWDASHBOARDCARDDETAILERRORCARD = 10;

  private static final int LAYOUT_NEWVIEWDASHBOARDCARDDETAILERRORCLICKABLECARD = 11;

  private static final int LAYOUT_NEWVIEWDASHBOARDCARDDETAILINFO = 12;

  private static final int LAYOUT_NEWVIEWDASHBOARDCARDDETAILINFOCARD = 13;

  private static final int LAYOUT_NEWVIEWDASHBOARDDEALSCARD = 14;

  private static final int LAYOUT_VIEWCARDATTACHMENTOPTION = 15;

  private static final int LAYOUT_VIEWGENERICCARDRVTITLE = 16;

  private static final int LAYOUT_VIEWGENERICCARDTILEOPTION = 17;

  /**
   * Keyed by R.layout resource id, with the local codes above as values. The 17 is only the
   * initial capacity, and it matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once when the class loads, before any lookup can run. If two puts used the same
    // resource id, the later one would replace the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_affiliate_recycler_item, LAYOUT_ADAPTERAFFILIATERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dashboard_transaction_item, LAYOUT_ADAPTERDASHBOARDTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_otp_proposition, LAYOUT_DIALOGFRAGMENTOTPPROPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_popin, LAYOUT_DIALOGFRAGMENTPOPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_detail_click_and_choose, LAYOUT_FRAGMENTCARDDETAILCLICKANDCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_card_details, LAYOUT_FRAGMENTDASHBOARDCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_history, LAYOUT_FRAGMENTDASHBOARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_vintage_transfer, LAYOUT_FRAGMENTDASHBOARDVINTAGETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_view_dashboard_card_detail_error_card, LAYOUT_NEWVIEWDASHBOARDCARDDETAILERRORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_view_dashboard_card_detail_error_clickable_card, LAYOUT_NEWVIEWDASHBOARDCARDDETAILERRORCLICKABLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_view_dashboard_card_detail_info, LAYOUT_NEWVIEWDASHBOARDCARDDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_view_dashboard_card_detail_info_card, LAYOUT_NEWVIEWDASHBOARDCARDDETAILINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_view_dashboard_deals_card, LAYOUT_NEWVIEWDASHBOARDDEALSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_attachment_option, LAYOUT_VIEWCARDATTACHMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_generic_card_rv_title, LAYOUT_VIEWGENERICCARDRVTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_generic_card_tile_option, LAYOUT_VIEWGENERICCARDTILEOPTION);
  }

  /**
   * Returns a new binding for a registered layout and null for any other layoutId. It throws when
   * a registered layout's root view has no tag or the wrong tag. Each successful call builds a
   * fresh binding object from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_dashboard yields 6 and reaches the LAYOUT_FRAGMENTDASHBOARD
    // case. An id never put in the table yields 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so views of other layouts never need to carry
      // one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a RuntimeException rather than the IllegalArgumentException used
        // for a wrong tag, so callers can tell the two failures apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERAFFILIATERECYCLERITEM: {
          // The match uses String.equals on the tag object, so a non-String tag or any other text,
          // even a different numeric suffix, fails and reaches the throw below. For example, tag
          // "layout/adapter_affiliate_recycler_item_0" with local code 1 returns an
          // AffiliateDataBinding.
          if ("layout/adapter_affiliate_recycler_item_0".equals(tag)) {
            return new AffiliateDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_affiliate_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDASHBOARDTRANSACTIONITEM: {
          if ("layout/adapter_dashboard_transaction_item_0".equals(tag)) {
            return new AdapterDashboardTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dashboard_transaction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTOTPPROPOSITION: {
          if ("layout/dialog_fragment_otp_proposition_0".equals(tag)) {
            return new OtpPropositionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_otp_proposition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPOPIN: {
          if ("layout/dialog_fragment_popin_0".equals(tag)) {
            return new PopinDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_popin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAILCLICKANDCHOOSE: {
          if ("layout/fragment_card_detail_click_and_choose_0".equals(tag)) {
            return new CardDetailsClickAndChooseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail_click_and_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDCARDDETAILS: {
          if ("layout/fragment_dashboard_card_details_0".equals(tag)) {
            return new DashboardCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDHISTORY: {
          if ("layout/fragment_dashboard_history_0".equals(tag)) {
            return new DashboardHistoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDVINTAGETRANSFER: {
          if ("layout/fragment_dashboard_vintage_transfer_0".equals(tag)) {
            return new VintageTransferTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_vintage_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWVIEWDASHBOARDCARDDETAILERRORCARD: {
          if ("layout/new_view_dashboard_card_detail_error_card_0".equals(tag)) {
            return new DashboardCardDetailErrorCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_view_dashboard_card_detail_error_card is invalid. Received: " + tag);
        }
        // Binding class names do not follow the layout names, so this switch is the only place
        // that pairs them. The clickable error card layout builds an ErrorCardBinding, not the
        // class used for the plain error card above.
        case  LAYOUT_NEWVIEWDASHBOARDCARDDETAILERRORCLICKABLECARD: {
          if ("layout/new_view_dashboard_card_detail_error_clickable_card_0".equals(tag)) {
            return new ErrorCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_view_dashboard_card_detail_error_clickable_card is invalid. Received: " + tag);
        }
        // The info layout builds LinearLayoutCompatBinding, while the info card layout below
        // builds InfoCardBindingImpl, so the two cases are not interchangeable.
        case  LAYOUT_NEWVIEWDASHBOARDCARDDETAILINFO: {
          if ("layout/new_view_dashboard_card_detail_info_0".equals(tag)) {
            return new LinearLayoutCompatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_view_dashboard_card_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWVIEWDASHBOARDCARDDETAILINFOCARD: {
          if ("layout/new_view_dashboard_card_detail_info_card_0".equals(tag)) {
            return new InfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_view_dashboard_card_detail_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWVIEWDASHBOARDDEALSCARD: {
          if ("layout/new_view_dashboard_deals_card_0".equals(tag)) {
            return new DealsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_view_dashboard_deals_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARDATTACHMENTOPTION: {
          if ("layout/view_card_attachment_option_0".equals(tag)) {
            return new PelnoVexOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_card_attachment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGENERICCARDRVTITLE: {
          if ("layout/view_generic_card_rv_title_0".equals(tag)) {
            return new GenericListCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_generic_card_rv_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGENERICCARDTILEOPTION: {
          if ("layout/view_generic_card_tile_option_0".equals(tag)) {
            return new GenericCardTileOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_generic_card_tile_option is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-view variant. A null or empty array returns null, and for a registered layoutId only
   * views[0] is checked, throwing if it has no tag. No path here builds a binding, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The root tag of each registered layout, for getLayoutId. */
  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(17);

  static {
    // Each key must be the exact string the matching switch case compares against, and each value
    // must be the R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP. A mismatch would make getLayoutId
    // and getDataBinder disagree about a layout.
    LAYOUT_TAGS.put("layout/adapter_affiliate_recycler_item_0", R.layout.adapter_affiliate_recycler_item);
    LAYOUT_TAGS.put("layout/adapter_dashboard_transaction_item_0", R.layout.adapter_dashboard_transaction_item);
    LAYOUT_TAGS.put("layout/dialog_fragment_otp_proposition_0", R.layout.dialog_fragment_otp_proposition);
    LAYOUT_TAGS.put("layout/dialog_fragment_popin_0", R.layout.dialog_fragment_popin);
    LAYOUT_TAGS.put("layout/fragment_card_detail_click_and_choose_0", R.layout.fragment_card_detail_click_and_choose);
    LAYOUT_TAGS.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
    LAYOUT_TAGS.put("layout/fragment_dashboard_card_details_0", R.layout.fragment_dashboard_card_details);
    LAYOUT_TAGS.put("layout/fragment_dashboard_history_0", R.layout.fragment_dashboard_history);
    LAYOUT_TAGS.put("layout/fragment_dashboard_vintage_transfer_0", R.layout.fragment_dashboard_vintage_transfer);
    LAYOUT_TAGS.put("layout/new_view_dashboard_card_detail_error_card_0", R.layout.new_view_dashboard_card_detail_error_card);
    LAYOUT_TAGS.put("layout/new_view_dashboard_card_detail_error_clickable_card_0", R.layout.new_view_dashboard_card_detail_error_clickable_card);
    LAYOUT_TAGS.put("layout/new_view_dashboard_card_detail_info_0", R.layout.new_view_dashboard_card_detail_info);
    LAYOUT_TAGS.put("layout/new_view_dashboard_card_detail_info_card_0", R.layout.new_view_dashboard_card_detail_info_card);
    LAYOUT_TAGS.put("layout/new_view_dashboard_deals_card_0", R.layout.new_view_dashboard_deals_card);
    LAYOUT_TAGS.put("layout/view_card_attachment_option_0", R.layout.view_card_attachment_option);
    LAYOUT_TAGS.put("layout/view_generic_card_rv_title_0", R.layout.view_generic_card_rv_title);
    LAYOUT_TAGS.put("layout/view_generic_card_tile_option_0", R.layout.view_generic_card_tile_option);
  }

  /**
   * Reverse lookup from a root tag to its R.layout id, with 0 meaning no match. For example,
   * "layout/fragment_dashboard_0" gives R.layout.fragment_dashboard, while null or an unlisted tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_TAGS.get(tag);
    // Unboxing happens only after the null check, because HashMap.get returns null for an absent
    // key.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // None of these layouts declares a variable, so the only BR id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the androidx base
   * adapters mapper. The list never includes this mapper itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
