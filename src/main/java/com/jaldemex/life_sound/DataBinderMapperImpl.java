/*
 * Maps Android layout resource ids and view tags to the data binding classes for 38 layouts, for
 * use by the androidx data binding runtime. A layout id is first turned into a small local
 * constant from 1 to 38 through a sparse table. getDataBinder then switches on that constant,
 * checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching binding implementation. getLayoutId runs the other way, from tag string back to layout
 * id, and convertBrIdToString turns a binding variable index into its name, each through a static
 * nested table. collectDependencies hands the base adapters mapper to callers so it can be tried
 * as well.
 */
package com.jaldemex.life_sound;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldemex.life_sound.databinding.ActivityArticleBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityArticleByCategoryBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityCategoryItemBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityEditProfileBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityLanguageBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityMainBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityMusicPlayBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityPurchasePremiumBindingImpl;
import com.jaldemex.life_sound.databinding.ActivitySearchBindingImpl;
import com.jaldemex.life_sound.databinding.ActivitySplashBindingImpl;
import com.jaldemex.life_sound.databinding.ActivityTimerBindingImpl;
import com.jaldemex.life_sound.databinding.AdmobNativeNewBindingImpl;
import com.jaldemex.life_sound.databinding.AppLogoBigBindingImpl;
import com.jaldemex.life_sound.databinding.BottomPlayerBindingImpl;
import com.jaldemex.life_sound.databinding.CancelBtnBindingImpl;
import com.jaldemex.life_sound.databinding.FragmentArticleBindingImpl;
import com.jaldemex.life_sound.databinding.FragmentCategoryBindingImpl;
import com.jaldemex.life_sound.databinding.FragmentFavouriteBindingImpl;
import com.jaldemex.life_sound.databinding.FragmentHomeBindingImpl;
import com.jaldemex.life_sound.databinding.FragmentProfileBindingImpl;
import com.jaldemex.life_sound.databinding.ItemArticlesByCatBindingImpl;
import com.jaldemex.life_sound.databinding.ItemCategoryBindingImpl;
import com.jaldemex.life_sound.databinding.ItemCategoryMusicListBindingImpl;
import com.jaldemex.life_sound.databinding.ItemConfirmationPopupBindingImpl;
import com.jaldemex.life_sound.databinding.ItemFeaturedMusicBindingImpl;
import com.jaldemex.life_sound.databinding.ItemFeaturedPosBindingImpl;
import com.jaldemex.life_sound.databinding.ItemHomepageCategoryBindingImpl;
import com.jaldemex.life_sound.databinding.ItemHomepageMusicBindingImpl;
import com.jaldemex.life_sound.databinding.ItemLanguageBindingImpl;
import com.jaldemex.life_sound.databinding.ItemLanguageChangeBindingImpl;
import com.jaldemex.life_sound.databinding.ItemLoaderBindingImpl;
import com.jaldemex.life_sound.databinding.ItemLoginBindingImpl;
import com.jaldemex.life_sound.databinding.ItemPopupDeleteAccountBindingImpl;
import com.jaldemex.life_sound.databinding.ItemPremiumPopupBindingImpl;
import com.jaldemex.life_sound.databinding.ItemTimerBindingImpl;
import com.jaldemex.life_sound.databinding.LayoutLoaderBindingImpl;
import com.jaldemex.life_sound.databinding.LoutRoundBtnBindingImpl;
import com.jaldemex.life_sound.databinding.ProBgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once during class initialization, then
 * only read, so any number of instances behave the same. Supporting a new layout takes three
 * matching edits: an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder,
 * and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants are numbered from 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. That lets 0 mean "not a layout of this mapper" in both getDataBinder methods. The numbers
   * follow the alphabetical order of the layout names and only need to be distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 1;

  private static final int LAYOUT_ACTIVITYARTICLEBYCATEGORY = 2;

  private static final int LAYOUT_ACTIVITYCATEGORYITEM = 3;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMUSICPLAY = 7;

  private static final int LAYOUT_ACTIVITYPURCHASEPREMIUM = 8;

  private static final int LAYOUT_ACTIVITYSEARCH = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYTIMER = 11;

  private static final int LAYOUT_ADMOBNATIVENEW = 12;

  private static final int LAYOUT_APPLOGOBIG = 13;

  private static final int LAYOUT_BOTTOMPLAYER = 14;

  private static final int LAYOUT_CANCELBTN = 15;

  private static final int LAYOUT_FRAGMENTARTICLE = 16;

  private static final int LAYOUT_FRAGMENTCATEGORY = 17;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTPROFILE = 20;

  private static final int LAYOUT_ITEMARTICLESBYCAT = 21;

  private static final int LAYOUT_ITEMCATEGORY = 22;

  private static final int LAYOUT_ITEMCATEGORYMUSICLIST = 23;

  private static final int LAYOUT_ITEMCONFIRMATIONPOPUP = 24;

  private static final int LAYOUT_ITEMFEATUREDMUSIC = 25;

  private static final int LAYOUT_ITEMFEATUREDPOS = 26;

  private static final int LAYOUT_ITEMHOMEPAGECATEGORY = 27;

  private static final int LAYOUT_ITEMHOMEPAGEMUSIC = 28;

  private static final int LAYOUT_ITEMLANGUAGE = 29;

  private static final int LAYOUT_ITEMLANGUAGECHANGE = 30;

  private static final int LAYOUT_ITEMLOADER = 31;

  private static final int LAYOUT_ITEMLOGIN = 32;

  private static final int LAYOUT_ITEMPOPUPDELETEACCOUNT = 33;

  private static final int LAYOUT_ITEMPREMIUMPOPUP = 34;

  private static final int LAYOUT_ITEMTIMER = 35;

  private static final int LAYOUT_LAYOUTLOADER = 36;

  private static final int LAYOUT_LOUTROUNDBTN = 37;

  /**
   * The highest constant, 38, equals the entry count used to size INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_PROBG = 38;

  /**
   * Keyed by R.layout resource ids, which are large, scattered integers set by the resource build.
   * The values are the dense 1-to-38 constants that the switch in getDataBinder needs. The
   * capacity is set to the entry count so the array never grows while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once, when the class is first initialized. Each put pairs one resource id with its
    // constant. If two layouts ever shared a resource id, the later put would silently replace the
    // earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_by_category, LAYOUT_ACTIVITYARTICLEBYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_item, LAYOUT_ACTIVITYCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_play, LAYOUT_ACTIVITYMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_premium, LAYOUT_ACTIVITYPURCHASEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer, LAYOUT_ACTIVITYTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admob_native_new, LAYOUT_ADMOBNATIVENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_logo_big, LAYOUT_APPLOGOBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_player, LAYOUT_BOTTOMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_btn, LAYOUT_CANCELBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_articles_by_cat, LAYOUT_ITEMARTICLESBYCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_music_list, LAYOUT_ITEMCATEGORYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirmation_popup, LAYOUT_ITEMCONFIRMATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_music, LAYOUT_ITEMFEATUREDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_pos, LAYOUT_ITEMFEATUREDPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_category, LAYOUT_ITEMHOMEPAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_music, LAYOUT_ITEMHOMEPAGEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_change, LAYOUT_ITEMLANGUAGECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loader, LAYOUT_ITEMLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login, LAYOUT_ITEMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_delete_account, LAYOUT_ITEMPOPUPDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_popup, LAYOUT_ITEMPREMIUMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loader, LAYOUT_LAYOUTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lout_round_btn, LAYOUT_LOUTROUNDBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_bg, LAYOUT_PROBG);
  }

  /**
   * Builds the binding object for a layout whose root is a single view. It returns null when
   * layoutId is not in the table, leaving the id for another mapper. A known id with a null tag
   * throws RuntimeException, and a known id with a non-matching tag throws
   * IllegalArgumentException, so callers can tell an unknown layout from a wrongly tagged view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.activity_main yields 6 and passes the check below. An id not put in
    // the static block yields 0, fails the > 0 test, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's layouts. That way a
      // view from another mapper's layout is never inspected here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed "layout/<name>_0" string by calling equals on the
      // literal. A tag of any non-String type therefore just fails the comparison instead of
      // throwing ClassCastException, and ends in the IllegalArgumentException that reports the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLE: {
          // Worked example: for activity_article the view tag must be exactly
          // "layout/activity_article_0". A view tagged "layout/fragment_article_0" passed with
          // R.layout.activity_article reaches the throw below.
          if ("layout/activity_article_0".equals(tag)) {
            // The binding constructor receives the caller's component and the tagged root view
            // unchanged. This method does nothing else to the view before returning the new
            // object.
            return new ActivityArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEBYCATEGORY: {
          if ("layout/activity_article_by_category_0".equals(tag)) {
            return new ActivityArticleByCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_by_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYITEM: {
          if ("layout/activity_category_item_0".equals(tag)) {
            return new ActivityCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICPLAY: {
          if ("layout/activity_music_play_0".equals(tag)) {
            return new ActivityMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEPREMIUM: {
          if ("layout/activity_purchase_premium_0".equals(tag)) {
            return new ActivityPurchasePremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMER: {
          if ("layout/activity_timer_0".equals(tag)) {
            return new ActivityTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMOBNATIVENEW: {
          // Follows the same match-or-throw pattern as every other case. Only the expected tag
          // string and the binding class differ, so a renamed layout needs both strings and the
          // class updated together.
          if ("layout/admob_native_new_0".equals(tag)) {
            return new AdmobNativeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for admob_native_new is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLOGOBIG: {
          if ("layout/app_logo_big_0".equals(tag)) {
            return new AppLogoBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_logo_big is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPLAYER: {
          if ("layout/bottom_player_0".equals(tag)) {
            return new BottomPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELBTN: {
          if ("layout/cancel_btn_0".equals(tag)) {
            return new CancelBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if ("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLESBYCAT: {
          if ("layout/item_articles_by_cat_0".equals(tag)) {
            return new ItemArticlesByCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_articles_by_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYMUSICLIST: {
          if ("layout/item_category_music_list_0".equals(tag)) {
            return new ItemCategoryMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMATIONPOPUP: {
          if ("layout/item_confirmation_popup_0".equals(tag)) {
            return new ItemConfirmationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirmation_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREDMUSIC: {
          if ("layout/item_featured_music_0".equals(tag)) {
            return new ItemFeaturedMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_featured_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREDPOS: {
          if ("layout/item_featured_pos_0".equals(tag)) {
            return new ItemFeaturedPosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_featured_pos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGECATEGORY: {
          if ("layout/item_homepage_category_0".equals(tag)) {
            return new ItemHomepageCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homepage_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEMUSIC: {
          if ("layout/item_homepage_music_0".equals(tag)) {
            return new ItemHomepageMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homepage_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGECHANGE: {
          if ("layout/item_language_change_0".equals(tag)) {
            return new ItemLanguageChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADER: {
          if ("layout/item_loader_0".equals(tag)) {
            return new ItemLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGIN: {
          if ("layout/item_login_0".equals(tag)) {
            return new ItemLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPDELETEACCOUNT: {
          if ("layout/item_popup_delete_account_0".equals(tag)) {
            return new ItemPopupDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMPOPUP: {
          if ("layout/item_premium_popup_0".equals(tag)) {
            return new ItemPremiumPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premium_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMER: {
          if ("layout/item_timer_0".equals(tag)) {
            return new ItemTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADER: {
          if ("layout/layout_loader_0".equals(tag)) {
            return new LayoutLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_LOUTROUNDBTN: {
          // The tag string keeps the layout file name as it stands, so it must match the key used
          // in InnerLayoutIdLookup character for character.
          if ("layout/lout_round_btn_0".equals(tag)) {
            return new LoutRoundBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lout_round_btn is invalid. Received: " + tag);
        }
        // Last case. The switch has no default, but the static table only ever yields constants 1
        // to 38, each with a case. Every path inside the switch therefore returns a binding or
        // throws.
        case  LAYOUT_PROBG: {
          if ("layout/pro_bg_0".equals(tag)) {
            return new ProBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pro_bg is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found. A null result means "not handled here" rather
    // than an error.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. Only the first view's tag is read
   * and checked for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array. Either case
    // returns null even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-constant lookup as the single-view method, with 0 again meaning
    // an id this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known id with a non-null first-view tag therefore falls
      // through to return null, while a known id whose first view has no tag still throws
      // RuntimeException.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a "layout/<name>_0" tag into the R.layout id.
   * It returns 0 for a null tag or an unknown one, matching the 0-means-absent convention used by
   * the sparse table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's initialization.
    // The 38-entry map is therefore built on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, or an unknown tag would throw
    // NullPointerException. Worked example: "layout/item_timer_0" returns R.layout.item_timer,
    // while "layout/item_timer_1" is absent from the map and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name through InnerBrLookup. Worked example: 8 gives
   * "playerData" and 0 gives "_all". SparseArray.get returns null for any index outside 0 to 15,
   * and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list on every call, each time with a new instance of the base
   * adapters mapper from the androidx data binding library. Callers may therefore modify the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static holder, so its table is built on first access to sKeys rather than with the outer
   * class. It holds 16 entries with contiguous keys 0 to 15.
   */
  private static class InnerBrLookup {
    /**
     * The capacity equals the entry count, so the static block fills it without growing the
     * backing arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Keys are put out of order here, with 1 before 0. That is harmless because SparseArray
      // keeps its keys sorted and looks them up by binary search.
      sKeys.put(1, "OnCloseClick");
      sKeys.put(0, "_all");
      sKeys.put(2, "enableDone");
      sKeys.put(3, "img");
      sKeys.put(4, "isPlay");
      sKeys.put(5, "model");
      sKeys.put(6, "onEmailClick");
      sKeys.put(7, "onGoogleClick");
      sKeys.put(8, "playerData");
      sKeys.put(9, "playerVisibility");
      sKeys.put(10, "selected");
      sKeys.put(11, "showLout");
      sKeys.put(12, "showPassword");
      sKeys.put(13, "space");
      sKeys.put(14, "text");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Holds the reverse map used by getLayoutId, keyed by the same tag strings that getDataBinder
   * compares. Keeping the two sets of strings identical keeps the round trip consistent:
   * getLayoutId(tag) gives an id that getDataBinder accepts for a view carrying that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 38, HashMap rounds its table up to 64 slots, giving a resize threshold of 48
     * at the default 0.75 load factor. All 38 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is a distinct string. A repeated key would replace the earlier resource id, and
      // getLayoutId would then return only the last one put.
      sKeys.put("layout/activity_article_0", R.layout.activity_article);
      sKeys.put("layout/activity_article_by_category_0", R.layout.activity_article_by_category);
      sKeys.put("layout/activity_category_item_0", R.layout.activity_category_item);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_music_play_0", R.layout.activity_music_play);
      sKeys.put("layout/activity_purchase_premium_0", R.layout.activity_purchase_premium);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_timer_0", R.layout.activity_timer);
      sKeys.put("layout/admob_native_new_0", R.layout.admob_native_new);
      sKeys.put("layout/app_logo_big_0", R.layout.app_logo_big);
      sKeys.put("layout/bottom_player_0", R.layout.bottom_player);
      sKeys.put("layout/cancel_btn_0", R.layout.cancel_btn);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_favourite_0", R.layout.fragment_favourite);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/item_articles_by_cat_0", R.layout.item_articles_by_cat);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_music_list_0", R.layout.item_category_music_list);
      sKeys.put("layout/item_confirmation_popup_0", R.layout.item_confirmation_popup);
      sKeys.put("layout/item_featured_music_0", R.layout.item_featured_music);
      sKeys.put("layout/item_featured_pos_0", R.layout.item_featured_pos);
      sKeys.put("layout/item_homepage_category_0", R.layout.item_homepage_category);
      sKeys.put("layout/item_homepage_music_0", R.layout.item_homepage_music);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_language_change_0", R.layout.item_language_change);
      sKeys.put("layout/item_loader_0", R.layout.item_loader);
      sKeys.put("layout/item_login_0", R.layout.item_login);
      sKeys.put("layout/item_popup_delete_account_0", R.layout.item_popup_delete_account);
      sKeys.put("layout/item_premium_popup_0", R.layout.item_premium_popup);
      sKeys.put("layout/item_timer_0", R.layout.item_timer);
      sKeys.put("layout/layout_loader_0", R.layout.layout_loader);
      sKeys.put("layout/lout_round_btn_0", R.layout.lout_round_btn);
      sKeys.put("layout/pro_bg_0", R.layout.pro_bg);
    }
  }
}
