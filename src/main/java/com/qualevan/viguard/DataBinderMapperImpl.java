/*
 * Resolves data-binding objects for this app's layouts: given a layout resource id and an inflated
 * root view, it picks the matching binding class and builds it with the supplied component. A
 * resource id is first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a dense case number from 1 to
 * 33. The root view's tag is then checked against the expected "layout/<name>_0" string, and the
 * binding is built only on a match. The reverse direction, tag string to resource id, runs through
 * InnerLayoutIdLookup, and InnerBrLookup turns bindable-property ids into their names. All three
 * tables are static, filled once in static initializers and only read afterwards, so adding a
 * layout means changing the constant, both layout tables and the switch together.
 */
package com.qualevan.viguard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.databinding.BottomSheetLoginFingerprintBindingImpl;
import com.qualevan.viguard.databinding.CustomViewMediaControllerBindingImpl;
import com.qualevan.viguard.databinding.CustomViewMediaControllerLiveBindingImpl;
import com.qualevan.viguard.databinding.DetectedFaceListItemBindingImpl;
import com.qualevan.viguard.databinding.FaceWatchlistListItemBindingImpl;
import com.qualevan.viguard.databinding.FragmentAddRegistrationBindingImpl;
import com.qualevan.viguard.databinding.FragmentCapturePlaybackDetailBindingImpl;
import com.qualevan.viguard.databinding.FragmentConfigrationBindingImpl;
import com.qualevan.viguard.databinding.FragmentConfigurationBindingImpl;
import com.qualevan.viguard.databinding.FragmentDetailCameraSearchBindingImpl;
import com.qualevan.viguard.databinding.FragmentDetailNotificationBindingImpl;
import com.qualevan.viguard.databinding.FragmentDetailViewpagerBindingImpl;
import com.qualevan.viguard.databinding.FragmentDetectedFaceBindingImpl;
import com.qualevan.viguard.databinding.FragmentFaceWatchlistBindingImpl;
import com.qualevan.viguard.databinding.FragmentFilterSearchBindingImpl;
import com.qualevan.viguard.databinding.FragmentFilterSearchSettingBindingImpl;
import com.qualevan.viguard.databinding.FragmentImageInforBindingImpl;
import com.qualevan.viguard.databinding.FragmentLiveStreamBindingImpl;
import com.qualevan.viguard.databinding.FragmentLoginBindingImpl;
import com.qualevan.viguard.databinding.FragmentMapBindingImpl;
import com.qualevan.viguard.databinding.FragmentNotificationListBindingImpl;
import com.qualevan.viguard.databinding.FragmentPlaybackBindingImpl;
import com.qualevan.viguard.databinding.FragmentSearchBindingImpl;
import com.qualevan.viguard.databinding.FragmentSearchDetailNotificaitonBindingImpl;
import com.qualevan.viguard.databinding.FragmentSearchMovingDetailBindingImpl;
import com.qualevan.viguard.databinding.FragmentSearchPeopleDetailBindingImpl;
import com.qualevan.viguard.databinding.FragmentSearchVehicleDetailBindingImpl;
import com.qualevan.viguard.databinding.FragmentSettingBindingImpl;
import com.qualevan.viguard.databinding.FragmentUpdateFaceWatchlistBindingImpl;
import com.qualevan.viguard.databinding.FragmentViewThumbnailBindingImpl;
import com.qualevan.viguard.databinding.GroupItemSearchFilterBindingImpl;
import com.qualevan.viguard.databinding.GroupListLayoutChooseCategoriesBindingImpl;
import com.qualevan.viguard.databinding.ThumbnailListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup answers null or 0 for layouts, tags and ids outside its tables. It throws only when
 * a known layout arrives with a missing tag, or, in the single-view overload, with a wrong one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1, not 0, because SparseIntArray.get answers 0 for an id it does not
   * hold. getDataBinder reads a result of 0 as "not this mapper's layout" and returns null, so no
   * real layout may use 0.
   */
  private static final int LAYOUT_BOTTOMSHEETLOGINFINGERPRINT = 1;

  private static final int LAYOUT_CUSTOMVIEWMEDIACONTROLLER = 2;

  private static final int LAYOUT_CUSTOMVIEWMEDIACONTROLLERLIVE = 3;

  private static final int LAYOUT_DETECTEDFACELISTITEM = 4;

  private static final int LAYOUT_FACEWATCHLISTLISTITEM = 5;

  private static final int LAYOUT_FRAGMENTADDREGISTRATION = 6;

  private static final int LAYOUT_FRAGMENTCAPTUREPLAYBACKDETAIL = 7;

  /**
   * fragment_configration and fragment_configuration are two distinct layout resources here, each
   * with its own case number, tag string and binding class.
   */
  private static final int LAYOUT_FRAGMENTCONFIGRATION = 8;

  private static final int LAYOUT_FRAGMENTCONFIGURATION = 9;

  private static final int LAYOUT_FRAGMENTDETAILCAMERASEARCH = 10;

  private static final int LAYOUT_FRAGMENTDETAILNOTIFICATION = 11;

  private static final int LAYOUT_FRAGMENTDETAILVIEWPAGER = 12;

  private static final int LAYOUT_FRAGMENTDETECTEDFACE = 13;

  private static final int LAYOUT_FRAGMENTFACEWATCHLIST = 14;

  private static final int LAYOUT_FRAGMENTFILTERSEARCH = 15;

  private static final int LAYOUT_FRAGMENTFILTERSEARCHSETTING = 16;

  private static final int LAYOUT_FRAGMENTIMAGEINFOR = 17;

  private static final int LAYOUT_FRAGMENTLIVESTREAM = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTMAP = 20;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 21;

  private static final int LAYOUT_FRAGMENTPLAYBACK = 22;

  private static final int LAYOUT_FRAGMENTSEARCH = 23;

  private static final int LAYOUT_FRAGMENTSEARCHDETAILNOTIFICAITON = 24;

  private static final int LAYOUT_FRAGMENTSEARCHMOVINGDETAIL = 25;

  private static final int LAYOUT_FRAGMENTSEARCHPEOPLEDETAIL = 26;

  private static final int LAYOUT_FRAGMENTSEARCHVEHICLEDETAIL = 27;

  private static final int LAYOUT_FRAGMENTSETTING = 28;

  private static final int LAYOUT_FRAGMENTUPDATEFACEWATCHLIST = 29;

  private static final int LAYOUT_FRAGMENTVIEWTHUMBNAIL = 30;

  private static final int LAYOUT_GROUPITEMSEARCHFILTER = 31;

  private static final int LAYOUT_GROUPLISTLAYOUTCHOOSECATEGORIES = 32;

  /**
   * The highest case number, 33, equals both the entry count and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, so the table holds every mapping without growing.
   */
  private static final int LAYOUT_THUMBNAILLISTITEM = 33;

  /**
   * Maps each R.layout resource id to one of the private case numbers above, so the switch in
   * getDataBinder branches on those fixed constants rather than on resource id values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class is initialized, before any override can be called. A layout left
    // out here is never reached by the switch even if its case exists, because its lookup yields
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_login_fingerprint, LAYOUT_BOTTOMSHEETLOGINFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_media_controller, LAYOUT_CUSTOMVIEWMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_media_controller_live, LAYOUT_CUSTOMVIEWMEDIACONTROLLERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detected_face_list_item, LAYOUT_DETECTEDFACELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_watchlist_list_item, LAYOUT_FACEWATCHLISTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_registration, LAYOUT_FRAGMENTADDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_playback_detail, LAYOUT_FRAGMENTCAPTUREPLAYBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configration, LAYOUT_FRAGMENTCONFIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration, LAYOUT_FRAGMENTCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_camera_search, LAYOUT_FRAGMENTDETAILCAMERASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_notification, LAYOUT_FRAGMENTDETAILNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_viewpager, LAYOUT_FRAGMENTDETAILVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detected_face, LAYOUT_FRAGMENTDETECTEDFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_watchlist, LAYOUT_FRAGMENTFACEWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_search, LAYOUT_FRAGMENTFILTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_search_setting, LAYOUT_FRAGMENTFILTERSEARCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_infor, LAYOUT_FRAGMENTIMAGEINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream, LAYOUT_FRAGMENTLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback, LAYOUT_FRAGMENTPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_detail_notificaiton, LAYOUT_FRAGMENTSEARCHDETAILNOTIFICAITON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_moving_detail, LAYOUT_FRAGMENTSEARCHMOVINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_people_detail, LAYOUT_FRAGMENTSEARCHPEOPLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_vehicle_detail, LAYOUT_FRAGMENTSEARCHVEHICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_face_watchlist, LAYOUT_FRAGMENTUPDATEFACEWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_thumbnail, LAYOUT_FRAGMENTVIEWTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_item_search_filter, LAYOUT_GROUPITEMSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_list_layout_choose_categories, LAYOUT_GROUPLISTLAYOUTCHOOSECATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_list_item, LAYOUT_THUMBNAILLISTITEM);
  }

  /**
   * Builds the binding for a single root view. For fragment_login, R.layout.fragment_login looks
   * up to 19, the root tag must equal "layout/fragment_login_0", and a FragmentLoginBindingImpl
   * wrapping that view and component is returned. Any layoutId not in the table falls straight to
   * the null return without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Narrowing first means an unknown layoutId costs only one sparse-array search and never
    // touches the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of
      // layouts outside the table are never rejected here for lacking one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException instead of returning
      // null, so it is not reported as merely unhandled.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so for a matched layout control never falls
      // through to the next case or reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETLOGINFINGERPRINT: {
          // The match is exact, including the "_0" suffix. Calling equals on the literal also
          // copes with a tag that is not a String: the comparison simply fails and the exception
          // below is thrown.
          if ("layout/bottom_sheet_login_fingerprint_0".equals(tag)) {
            return new BottomSheetLoginFingerprintBindingImpl(component, view);
          }
          // The received tag is concatenated into the message through its toString, so the wrong
          // value shows up in the exception text.
          throw new IllegalArgumentException("The tag for bottom_sheet_login_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWMEDIACONTROLLER: {
          if ("layout/custom_view_media_controller_0".equals(tag)) {
            return new CustomViewMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWMEDIACONTROLLERLIVE: {
          if ("layout/custom_view_media_controller_live_0".equals(tag)) {
            return new CustomViewMediaControllerLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_media_controller_live is invalid. Received: " + tag);
        }
        case  LAYOUT_DETECTEDFACELISTITEM: {
          if ("layout/detected_face_list_item_0".equals(tag)) {
            return new DetectedFaceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detected_face_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEWATCHLISTLISTITEM: {
          if ("layout/face_watchlist_list_item_0".equals(tag)) {
            return new FaceWatchlistListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for face_watchlist_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREGISTRATION: {
          if ("layout/fragment_add_registration_0".equals(tag)) {
            return new FragmentAddRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTUREPLAYBACKDETAIL: {
          if ("layout/fragment_capture_playback_detail_0".equals(tag)) {
            return new FragmentCapturePlaybackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capture_playback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGRATION: {
          if ("layout/fragment_configration_0".equals(tag)) {
            return new FragmentConfigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATION: {
          if ("layout/fragment_configuration_0".equals(tag)) {
            return new FragmentConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILCAMERASEARCH: {
          if ("layout/fragment_detail_camera_search_0".equals(tag)) {
            return new FragmentDetailCameraSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_camera_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNOTIFICATION: {
          if ("layout/fragment_detail_notification_0".equals(tag)) {
            return new FragmentDetailNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILVIEWPAGER: {
          if ("layout/fragment_detail_viewpager_0".equals(tag)) {
            return new FragmentDetailViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETECTEDFACE: {
          if ("layout/fragment_detected_face_0".equals(tag)) {
            return new FragmentDetectedFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detected_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACEWATCHLIST: {
          if ("layout/fragment_face_watchlist_0".equals(tag)) {
            return new FragmentFaceWatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERSEARCH: {
          if ("layout/fragment_filter_search_0".equals(tag)) {
            return new FragmentFilterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERSEARCHSETTING: {
          if ("layout/fragment_filter_search_setting_0".equals(tag)) {
            return new FragmentFilterSearchSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_search_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEINFOR: {
          if ("layout/fragment_image_infor_0".equals(tag)) {
            return new FragmentImageInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESTREAM: {
          if ("layout/fragment_live_stream_0".equals(tag)) {
            return new FragmentLiveStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          // A root tagged "layout/fragment_map_0" passed with R.layout.fragment_login ends up here
          // and throws "The tag for fragment_login is invalid. Received: layout/fragment_map_0".
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if ("layout/fragment_notification_list_0".equals(tag)) {
            return new FragmentNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACK: {
          if ("layout/fragment_playback_0".equals(tag)) {
            return new FragmentPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          // Equality rather than a prefix test keeps "layout/fragment_search_0" apart from the
          // fragment_search_detail_notificaiton, fragment_search_moving_detail and other
          // fragment_search_* tags.
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDETAILNOTIFICAITON: {
          if ("layout/fragment_search_detail_notificaiton_0".equals(tag)) {
            return new FragmentSearchDetailNotificaitonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_detail_notificaiton is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMOVINGDETAIL: {
          if ("layout/fragment_search_moving_detail_0".equals(tag)) {
            return new FragmentSearchMovingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_moving_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPEOPLEDETAIL: {
          if ("layout/fragment_search_people_detail_0".equals(tag)) {
            return new FragmentSearchPeopleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_people_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHVEHICLEDETAIL: {
          if ("layout/fragment_search_vehicle_detail_0".equals(tag)) {
            return new FragmentSearchVehicleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_vehicle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEFACEWATCHLIST: {
          if ("layout/fragment_update_face_watchlist_0".equals(tag)) {
            return new FragmentUpdateFaceWatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_face_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWTHUMBNAIL: {
          if ("layout/fragment_view_thumbnail_0".equals(tag)) {
            return new FragmentViewThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPITEMSEARCHFILTER: {
          if ("layout/group_item_search_filter_0".equals(tag)) {
            return new GroupItemSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_item_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPLISTLAYOUTCHOOSECATEGORIES: {
          if ("layout/group_list_layout_choose_categories_0".equals(tag)) {
            return new GroupListLayoutChooseCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_list_layout_choose_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_THUMBNAILLISTITEM: {
          if ("layout/thumbnail_list_item_0".equals(tag)) {
            // This is the last case. Its constant 33 is the largest value
            // INTERNAL_LAYOUT_ID_LOOKUP can return, so no higher value reaches the switch.
            return new ThumbnailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thumbnail_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP; null marks the layout
    // as not handled by this mapper.
    return null;
  }

  /**
   * Multi-root overload: a null or empty array returns null at once. For a known layout it only
   * checks that the first view carries a tag, throwing if not. Otherwise it returns null, since
   * this mapper builds no binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first so .length is never read on a null array, and the length test
    // keeps views[0] below within bounds.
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

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Null, or any string not listed
   * in InnerLayoutIdLookup, gives 0. For example, "layout/fragment_map_0" gives
   * R.layout.fragment_map, while "layout/fragment_map_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so the tag table is built only when a
    // tag is first looked up, under the JVM's one-time class initialization.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is null-checked before unboxing, because unboxing the null that HashMap.get
    // returns for a missing key would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable property name for an id: 14 gives "viewModel" and 0 gives "_all". Any id
   * outside 0 to 17 gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the androidx base-adapters mapper as this mapper's only dependency, so it can be queried
   * as well. A fresh list and a fresh mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; its static block runs only when sKeys is first touched, which
   * happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The keys are the contiguous ints 0 to 17; SparseArray keeps them sorted and finds each one
     * by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0, "_all", is the id data binding uses to mean every property of a binding at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "isHasPlayBackPermission");
      sKeys.put(2, "controller");
      sKeys.put(3, "orientation");
      sKeys.put(4, "item");
      sKeys.put(5, "isLiveStream");
      sKeys.put(6, "isEnableSelectDate");
      sKeys.put(7, "messageErrorView");
      sKeys.put(8, "detectedFaceModel");
      sKeys.put(9, "notificationModel");
      sKeys.put(10, "thumbnailModel");
      sKeys.put(11, "fragment");
      sKeys.put(12, "messageErrorPlayBack");
      sKeys.put(13, "isMapDetail");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "typeSearch");
      sKeys.put(16, "isHasViewLivePermission");
      sKeys.put(17, "isVisibleList");
    }
  }

  /**
   * Holder for the tag-to-resource table, used only by getLayoutId. Its keys are the same
   * "layout/<name>_0" strings that the switch in getDataBinder compares against, so the two must
   * be edited in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each entry pairs a tag with the R.layout id whose INTERNAL_LAYOUT_ID_LOOKUP entry leads to
      // the case that checks that same tag. A view whose layout id came from getLayoutId(tag) is
      // therefore accepted by getDataBinder.
      sKeys.put("layout/bottom_sheet_login_fingerprint_0", R.layout.bottom_sheet_login_fingerprint);
      sKeys.put("layout/custom_view_media_controller_0", R.layout.custom_view_media_controller);
      sKeys.put("layout/custom_view_media_controller_live_0", R.layout.custom_view_media_controller_live);
      sKeys.put("layout/detected_face_list_item_0", R.layout.detected_face_list_item);
      sKeys.put("layout/face_watchlist_list_item_0", R.layout.face_watchlist_list_item);
      sKeys.put("layout/fragment_add_registration_0", R.layout.fragment_add_registration);
      sKeys.put("layout/fragment_capture_playback_detail_0", R.layout.fragment_capture_playback_detail);
      sKeys.put("layout/fragment_configration_0", R.layout.fragment_configration);
      sKeys.put("layout/fragment_configuration_0", R.layout.fragment_configuration);
      sKeys.put("layout/fragment_detail_camera_search_0", R.layout.fragment_detail_camera_search);
      sKeys.put("layout/fragment_detail_notification_0", R.layout.fragment_detail_notification);
      sKeys.put("layout/fragment_detail_viewpager_0", R.layout.fragment_detail_viewpager);
      sKeys.put("layout/fragment_detected_face_0", R.layout.fragment_detected_face);
      sKeys.put("layout/fragment_face_watchlist_0", R.layout.fragment_face_watchlist);
      sKeys.put("layout/fragment_filter_search_0", R.layout.fragment_filter_search);
      sKeys.put("layout/fragment_filter_search_setting_0", R.layout.fragment_filter_search_setting);
      sKeys.put("layout/fragment_image_infor_0", R.layout.fragment_image_infor);
      sKeys.put("layout/fragment_live_stream_0", R.layout.fragment_live_stream);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_playback_0", R.layout.fragment_playback);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_detail_notificaiton_0", R.layout.fragment_search_detail_notificaiton);
      sKeys.put("layout/fragment_search_moving_detail_0", R.layout.fragment_search_moving_detail);
      sKeys.put("layout/fragment_search_people_detail_0", R.layout.fragment_search_people_detail);
      sKeys.put("layout/fragment_search_vehicle_detail_0", R.layout.fragment_search_vehicle_detail);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_update_face_watchlist_0", R.layout.fragment_update_face_watchlist);
      sKeys.put("layout/fragment_view_thumbnail_0", R.layout.fragment_view_thumbnail);
      sKeys.put("layout/group_item_search_filter_0", R.layout.group_item_search_filter);
      sKeys.put("layout/group_list_layout_choose_categories_0", R.layout.group_list_layout_choose_categories);
      // This is the last entry. With 33 tags here and 33 ids in INTERNAL_LAYOUT_ID_LOOKUP, each
      // layout appears exactly once in each direction.
      sKeys.put("layout/thumbnail_list_item_0", R.layout.thumbnail_list_item);
    }
  }
}
