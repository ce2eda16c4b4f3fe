/*
 * A search-settings screen that lets the user choose which cameras a search covers, grouped by
 * three AI capabilities (face, people, vehicle), each with a tri-state box, plus one box for all
 * groups. The stored permissions, the admin flag and the saved box states are restored first, and
 * the clicks stay blocked until the camera list arrives. The success callback then marks each
 * camera from the saved selection, counts per capability how many cameras are usable and how many
 * are checked, hides empty groups, and builds the adapter. From then on, the box listeners and the
 * adapter's change callback keep the shared counters and box states in step. On back press, the
 * box states, counts and checked cameras are written back to shared preferences.
 */
package com.qualevan.viguard.ui.search;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.TriStatesCheckBox;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.Camera;
import com.qualevan.viguard.data.model.CameraItem;
import com.qualevan.viguard.data.model.CameraServerId;
import com.qualevan.viguard.data.model.SRV;
import com.qualevan.viguard.data.model.respone.CameraListResponse;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.databinding.FragmentDetailCameraSearchBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CameraDetailSearchFragment extends BaseFragment {
    private CameraDetailViewModel cameraDetailViewModel;
    private FragmentDetailCameraSearchBinding mBinding;
    /**
     * Capability names compared against each entry of a camera's getAiCapability() list and passed
     * to the adapter; any other capability string is ignored by every counting loop here.
     */
    public static final String SOUND = "sound";
    public static final String FACE = "face";
    public static final String PEOPLE = "people";
    public static final String VEHICLE = "vehicle";
    /**
     * Codes passed to updatesectionType to say which box changed; TYPE_ALL means the "all" box,
     * which makes all three groups follow the new check value.
     */
    public static final int TYPE_FACE = 1;
    public static final int TYPE_PEOPLE = 2;
    public static final int TYPE_VEHICLE = 3;
    public static final int TYPE_ALL = 4;
    private final List<String> listTypeChecked = new ArrayList<>();
    private ListCameraAdapter adapter;
    /**
     * Gates the "all" listener's cascade: a touch on cbAll sets it to true and unchecking any
     * group box sets it to false. While it is false, a change reaching cbAll's listener leaves the
     * group boxes and the adapter untouched and only recounts.
     */
    private Boolean needChange = true;

    /**
     * Per-capability count of cameras the user may use, set only in calculatorItemType; for a
     * non-admin, only cameras whose permission entry allows playback count. A zero total hides
     * that group.
     */
    private int totalAICapabilityFace = 0;
    private int totalAICapabilityPeople = 0;
    private int totalAICapabilityVehicle = 0;
    /**
     * Per-capability count of checked cameras, recounted from the adapter's flags after each
     * change; comparing it with the matching total decides CHECKED, UNCHECKED or INDETERMINATE for
     * the group box.
     */
    private int currentAICapabilityFace = 0;
    private int currentAICapabilityPeople = 0;
    private int currentAICapabilityVehicle = 0;
    /**
     * Restored in initData and read by containObj while the camera list loads: when true, every
     * camera starts checked, whatever ids were saved. saveData writes it back.
     */
    private boolean stateCheckAll = false;
    /**
     * When true, calculatorItemType counts every capability without consulting
     * permissionResponseList.
     */
    private boolean isAdmin;
    private List<PermissionResponse> permissionResponseList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parse list permission
        final String jsonPer = (String) SharedPrefsHelper.get(getContext(), "user_permission_key_pref", "");
        LogUtils.d("jsonPer: "+jsonPer);
        // The parsed list is what calculatorItemType searches by camera id for non-admins, and it
        // is also handed to the adapter.
        permissionResponseList = CommonUtils.convertToList(jsonPer);
        // Read with a default of false, so the permission filter applies unless the flag was
        // stored as true.
        isAdmin = (boolean) SharedPrefsHelper.get(getContext(), "user_is_admin_key_pref", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment framework,
        // not by this call.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_camera_search, container, false);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and initListener must run before initData so the restored states land on boxes
        // that already have their drawables. getData runs last and is asynchronous; the adapter
        // the listeners call exists only after its success callback.
        initView();
        initListener();
        initData();
        getData();
    }

    private void initView() {
        // All four boxes get the same three drawables, so the group boxes and the "all" box look
        // alike in every state.
        mBinding.cbAll.setUpDrawable(R.drawable.shape_checkbox_checked_small, R.drawable.shape_checkbox_normal_small, R.drawable.shape_checkbox_interminate);
        mBinding.cbFace.setUpDrawable(R.drawable.shape_checkbox_checked_small, R.drawable.shape_checkbox_normal_small, R.drawable.shape_checkbox_interminate);
        mBinding.cbPerson.setUpDrawable(R.drawable.shape_checkbox_checked_small, R.drawable.shape_checkbox_normal_small, R.drawable.shape_checkbox_interminate);
        mBinding.cbVehicle.setUpDrawable(R.drawable.shape_checkbox_checked_small, R.drawable.shape_checkbox_normal_small, R.drawable.shape_checkbox_interminate);
    }

    private void initData() {
        LogUtils.d("CurrentFaceCapa: " + currentAICapabilityFace);
        // Clicks stay blocked until getData's success callback re-enables them, because every box
        // listener dereferences the adapter that callback creates.
        mBinding.cbFace.setClickable(false);
        mBinding.cbPerson.setClickable(false);
        mBinding.cbVehicle.setClickable(false);
        mBinding.cbAll.setClickable(false);
        // The state keys are written by saveData, so these restore what the user left on the last
        // back press.
        int faceState = (int) SharedPrefsHelper.get(getContext(), "state_camera_face_search_key_pref", 1);
        int peopleState = (int) SharedPrefsHelper.get(getContext(), "state_camera_people_search_key_pref", 1);
        int vehicleState = (int) SharedPrefsHelper.get(getContext(), "state_camera_vehicle_search_key_pref", 1);
        // Must be loaded before getData's callback runs, since containObj consults it while
        // marking cameras checked.
        stateCheckAll = (boolean) SharedPrefsHelper.get(getContext(), "state_check_all", false);
        //0: Check; 1 (default): Uncheck; other: Indeterminate
        if (faceState == 0) {
            mBinding.cbFace.setState(TriStatesCheckBox.State.CHECKED);
        } else if (faceState == 1) {
            mBinding.cbFace.setState(TriStatesCheckBox.State.UNCHECKED);
        } else {
            mBinding.cbFace.setState(TriStatesCheckBox.State.INDETERMINATE);
        }

        if (peopleState == 0) {
            mBinding.cbPerson.setState(TriStatesCheckBox.State.CHECKED);
        } else if (peopleState == 1) {
            mBinding.cbPerson.setState(TriStatesCheckBox.State.UNCHECKED);
        } else {
            mBinding.cbPerson.setState(TriStatesCheckBox.State.INDETERMINATE);
        }

        if (vehicleState == 0) {
            mBinding.cbVehicle.setState(TriStatesCheckBox.State.CHECKED);
        } else if (vehicleState == 1) {
            mBinding.cbVehicle.setState(TriStatesCheckBox.State.UNCHECKED);
        } else {
            mBinding.cbVehicle.setState(TriStatesCheckBox.State.INDETERMINATE);
        }
    }

    private void initListener() {
        // Tapping a group's icon toggles its box, so it goes through the same onCheckChange path
        // as tapping the box itself.
        mBinding.imvFace.setOnClickListener(view -> {
            mBinding.cbFace.toggle();
        });

        mBinding.imvPerson.setOnClickListener(view -> {
            mBinding.cbPerson.toggle();
        });

        mBinding.imvVehicle.setOnClickListener(view -> {
            mBinding.cbVehicle.toggle();
        });

        // The adapter is updated before updatesectionType because that method recounts from the
        // adapter's checked flags. Unchecking passes all three group states so the adapter can see
        // the other groups' current choice, while checking only needs the group name. The counter
        // set here is recounted right after.
        mBinding.cbFace.setOnCheckChange(is_checked -> {
            if (!is_checked) {
                needChange = false;
                currentAICapabilityFace = 0;
                adapter.noti(FACE, false, mBinding.cbFace.getState(), mBinding.cbPerson.getState(), mBinding.cbVehicle.getState());
            } else {
                adapter.noti(FACE, true);
                currentAICapabilityFace = totalAICapabilityFace;
            }
            // After the recount sets the group boxes, checkStateCheckboxAll derives the "all" box
            // from them, so these two calls must stay in this order.
            updatesectionType(TYPE_FACE, is_checked);
            checkStateCheckboxAll();
        });

        // Same flow as the face box, applied to the people capability and the person box.
        mBinding.cbPerson.setOnCheckChange(is_checked -> {
            if (!is_checked) {
                needChange = false;
                currentAICapabilityPeople = 0;
                adapter.noti(PEOPLE, false, mBinding.cbFace.getState(), mBinding.cbPerson.getState(), mBinding.cbVehicle.getState());
            } else {
                adapter.noti(PEOPLE, true);
                currentAICapabilityPeople = totalAICapabilityPeople;
            }
            updatesectionType(TYPE_PEOPLE, is_checked);
            checkStateCheckboxAll();
        });

        // Same flow as the face box, applied to the vehicle capability.
        mBinding.cbVehicle.setOnCheckChange(is_checked -> {
            if (!is_checked) {
                needChange = false;
                currentAICapabilityVehicle = 0;
                adapter.noti(VEHICLE, false, mBinding.cbFace.getState(), mBinding.cbPerson.getState(), mBinding.cbVehicle.getState());
            } else {
                adapter.noti(VEHICLE, true);
                currentAICapabilityVehicle = totalAICapabilityVehicle;
            }
            updatesectionType(TYPE_VEHICLE, is_checked);
            checkStateCheckboxAll();
        });

        mBinding.cbAll.setOnCheckChange(is_checked -> {
            // Only a change begun by a touch on cbAll cascades: all three group boxes and cbAll
            // take the new value, the flag that saveData stores is updated, and the adapter sets
            // every camera's checked flag.
            if (needChange) {
                mBinding.cbFace.setState(is_checked ? TriStatesCheckBox.State.CHECKED : TriStatesCheckBox.State.UNCHECKED);
                mBinding.cbVehicle.setState(is_checked ? TriStatesCheckBox.State.CHECKED : TriStatesCheckBox.State.UNCHECKED);
                mBinding.cbPerson.setState(is_checked ? TriStatesCheckBox.State.CHECKED : TriStatesCheckBox.State.UNCHECKED);
                stateCheckAll = is_checked;
                mBinding.cbAll.setState(is_checked ? TriStatesCheckBox.State.CHECKED : TriStatesCheckBox.State.UNCHECKED);
                adapter.notiAll(is_checked);
            }
            // Always runs. With TYPE_ALL and false, every counter stays at 0, so all visible
            // groups become UNCHECKED. With true, each group shows INDETERMINATE when its count is
            // below its total, and is left unchanged when the two are equal.
            updatesectionType(TYPE_ALL, is_checked);
        });

        // Returning false lets the touch continue to the checkbox's own handling; the listener
        // only marks the next cbAll change as user-started.
        mBinding.cbAll.setOnTouchListener((view, motionEvent) -> {
            needChange = true;
            return false;
        });
    }

    /**
     * Recomputes the counter for the changed group, or all three for TYPE_ALL, from the adapter's
     * current checked flags. The other groups' counters are recounted from every checked camera
     * that has their capability.
     */
    private void updatesectionType(int type, boolean is_checked) {
        // Every counter is reset and recounted in the loop below from the current checked flags.
        currentAICapabilityFace = 0;
        currentAICapabilityPeople = 0;
        currentAICapabilityVehicle = 0;
        // The adapter holds one camera list per entry of this array. A camera with several
        // capabilities is counted once for each capability it lists.
        final List<Camera>[] listCamera = adapter.getListCamera();
        for (List<Camera> ls : listCamera) {
            for (Camera camera : ls) {
                for (String s : camera.getAiCapability()) {
                    switch (s) {
                        case FACE:
                            // For the changed group, a checked camera is counted only when the
                            // group was turned on; when it is turned off, its counter stays at 0.
                            // Other groups count every checked camera.
                            if (camera.getChecked() && (is_checked || (type != TYPE_FACE && type != TYPE_ALL))) currentAICapabilityFace++;
                            break;
                        case PEOPLE:
                            if (camera.getChecked() && (is_checked || (type != TYPE_PEOPLE && type != TYPE_ALL))) currentAICapabilityPeople++;
                            break;
                        case VEHICLE:
                            if (camera.getChecked() && (is_checked || (type != TYPE_VEHICLE && type != TYPE_ALL))) currentAICapabilityVehicle++;
                            break;
                    }
                }
            }
        }


        LogUtils.d("CurrentFace1: " + currentAICapabilityFace + "\nCurrentPeople1: " + currentAICapabilityPeople + "\nCurrentVEHICLE1: " + currentAICapabilityVehicle);

        // A count equal to the total gives CHECKED only for the group that changed; for other
        // groups an equal count leaves the box as it was. Example: face total 4, person box
        // changed, 2 face cameras checked, so face becomes INDETERMINATE; with 0 checked it
        // becomes UNCHECKED; a count above the total changes nothing.
        if (totalAICapabilityFace == currentAICapabilityFace && type == TYPE_FACE) {
            mBinding.cbFace.setState(TriStatesCheckBox.State.CHECKED);
        } else {
            if (currentAICapabilityFace == 0) {
                mBinding.cbFace.setState(TriStatesCheckBox.State.UNCHECKED);
            } else if (totalAICapabilityFace > currentAICapabilityFace) mBinding.cbFace.setState(TriStatesCheckBox.State.INDETERMINATE);
        }

        if (totalAICapabilityPeople == currentAICapabilityPeople && type == TYPE_PEOPLE) {
            mBinding.cbPerson.setState(TriStatesCheckBox.State.CHECKED);
        } else {
            if (currentAICapabilityPeople == 0) mBinding.cbPerson.setState(TriStatesCheckBox.State.UNCHECKED); else if (totalAICapabilityPeople > currentAICapabilityPeople) mBinding.cbPerson.setState(TriStatesCheckBox.State.INDETERMINATE);
        }

        if (totalAICapabilityVehicle == currentAICapabilityVehicle && type == TYPE_VEHICLE) {
            mBinding.cbVehicle.setState(TriStatesCheckBox.State.CHECKED);
        } else {
            if (currentAICapabilityVehicle == 0) mBinding.cbVehicle.setState(TriStatesCheckBox.State.UNCHECKED); else if (totalAICapabilityVehicle > currentAICapabilityVehicle) mBinding.cbVehicle.setState(TriStatesCheckBox.State.INDETERMINATE);
        }
    }

    /**
     * Derives the "all" box only from visible group boxes, since a group with a zero total is
     * GONE. Result: CHECKED when every visible group is CHECKED, UNCHECKED when every visible
     * group is UNCHECKED, otherwise INDETERMINATE. With no group visible, cbAll is left as it is.
     */
    private void checkStateCheckboxAll() {
        if (mBinding.cbFace.getVisibility() == View.VISIBLE && mBinding.cbPerson.getVisibility() == View.VISIBLE && mBinding.cbVehicle.getVisibility() == View.VISIBLE) {
            if (mBinding.cbFace.getState() == TriStatesCheckBox.State.CHECKED) {
                if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.CHECKED) {
                    if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED) {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.CHECKED);
                    } else if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED) {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                    } else {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                    }
                } else if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else {
                    // Here face is CHECKED and person is INDETERMINATE, so "all" is INDETERMINATE
                    // whatever the vehicle state.
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else if (mBinding.cbFace.getState() == TriStatesCheckBox.State.UNCHECKED) {
                if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.CHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED) {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                    } else if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED) {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.UNCHECKED);
                    } else {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                    }
                } else {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else {
                mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
            }
        } else if (mBinding.cbFace.getVisibility() == View.VISIBLE && mBinding.cbPerson.getVisibility() == View.VISIBLE) {
            if (mBinding.cbFace.getState() == TriStatesCheckBox.State.CHECKED) {
                if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.CHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.CHECKED);
                } else if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else if (mBinding.cbFace.getState() == TriStatesCheckBox.State.UNCHECKED) {
                if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.CHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.UNCHECKED);
                } else {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else {
                mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
            }

        } else if (mBinding.cbFace.getVisibility() == View.VISIBLE && mBinding.cbVehicle.getVisibility() == View.VISIBLE) {
            if (mBinding.cbFace.getState() == TriStatesCheckBox.State.CHECKED) {
                if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED) {
                    if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED) {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.CHECKED);
                    } else if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED) {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                    } else {
                        mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                    }
                } else if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else if (mBinding.cbFace.getState() == TriStatesCheckBox.State.UNCHECKED) {
                if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.UNCHECKED);
                } else {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else {
                mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
            }
        } else if (mBinding.cbPerson.getVisibility() == View.VISIBLE && mBinding.cbVehicle.getVisibility() == View.VISIBLE) {
            if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.CHECKED) {
                if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.CHECKED);
                } else if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else if (mBinding.cbPerson.getState() == TriStatesCheckBox.State.UNCHECKED) {
                if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                } else if (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED) {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.UNCHECKED);
                } else {
                    mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            } else {
                mBinding.cbAll.setState(TriStatesCheckBox.State.INDETERMINATE);
            }
        } else if (mBinding.cbFace.getVisibility() == View.VISIBLE) {
            mBinding.cbAll.setState(mBinding.cbFace.getState());
        } else if (mBinding.cbPerson.getVisibility() == View.VISIBLE) {
            mBinding.cbAll.setState(mBinding.cbPerson.getState());
        } else if (mBinding.cbVehicle.getVisibility() == View.VISIBLE) {
            mBinding.cbAll.setState(mBinding.cbVehicle.getState());
        }
    }

    private void getData() {
        // Asynchronous request; everything that depends on the camera list, including the adapter
        // and the clickable boxes, is set up inside onSuccess.
        new DataNetwork(getContext()).getListCamera(getContext(), new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object object) {
                CameraListResponse cameraListResponse = (CameraListResponse) object;
                // The default "[]" parses to an empty list, so on first use no camera starts
                // checked unless the "all" flag was saved as true.
                String jsonCamera = (String) SharedPrefsHelper.get(getContext(), "list_camera_search_key_pref", "[]");
                LogUtils.d("JSONCAMERA: "+jsonCamera);
                List<CameraServerId> cameraServerIds = getListCameras(jsonCamera);
                // Sets each camera's checked flag on the response's cameras and computes the
                // totals and visibility before the adapter is built from that same response list.
                calculatorItemType(cameraServerIds, cameraListResponse);
                adapter = new ListCameraAdapter(getContext(), cameraListResponse.getList(), permissionResponseList, isAdmin);
                adapter.setListCameraIdChecked(cameraServerIds);
                // The adapter calls this with its camera lists and a list of capability names. The
                // checked counts are recounted here without the permission filter, and only the
                // boxes named in the list are updated.
                adapter.setOnChangeListener((listCamera, list) -> {
                    currentAICapabilityFace = 0;
                    currentAICapabilityPeople = 0;
                    currentAICapabilityVehicle = 0;
                    for (List<Camera> cameras : listCamera) {
                        for (Camera camera : cameras) {
                            for (String s : camera.getAiCapability()) {
                                switch (s) {
                                    case FACE:
                                        if (camera.getChecked())
                                            currentAICapabilityFace++;
                                        break;
                                    case PEOPLE:
                                        if (camera.getChecked())
                                            currentAICapabilityPeople++;
                                        break;
                                    case VEHICLE:
                                        if (camera.getChecked()) {
                                            currentAICapabilityVehicle++;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    LogUtils.d("CurrentFace: " + currentAICapabilityFace + "\nCurrentPeople: " + currentAICapabilityPeople + "\nCurrentVEHICLE: " + currentAICapabilityVehicle);

                    // Unlike updatesectionType, an equal count gives CHECKED for any named group.
                    // Example: vehicle total 3 with 3 checked gives CHECKED, 1 gives
                    // INDETERMINATE, and 0 gives UNCHECKED.
                    for (String s : list) {
                        switch (s) {
                            case FACE:
                                if (totalAICapabilityFace == currentAICapabilityFace) {
                                    mBinding.cbFace.setState(TriStatesCheckBox.State.CHECKED);
                                } else {
                                    if (currentAICapabilityFace == 0) {
                                        mBinding.cbFace.setState(TriStatesCheckBox.State.UNCHECKED);
                                    } else if (totalAICapabilityFace > currentAICapabilityFace)
                                        mBinding.cbFace.setState(TriStatesCheckBox.State.INDETERMINATE);
                                }
                                break;
                            case PEOPLE:
                                if (totalAICapabilityPeople == currentAICapabilityPeople) {
                                    mBinding.cbPerson.setState(TriStatesCheckBox.State.CHECKED);
                                } else {
                                    if (currentAICapabilityPeople == 0) {
                                        mBinding.cbPerson.setState(TriStatesCheckBox.State.UNCHECKED);
                                    } else if (totalAICapabilityPeople > currentAICapabilityPeople)
                                        mBinding.cbPerson.setState(TriStatesCheckBox.State.INDETERMINATE);
                                }
                                break;
                            case VEHICLE:
                                if (totalAICapabilityVehicle == currentAICapabilityVehicle) {
                                    mBinding.cbVehicle.setState(TriStatesCheckBox.State.CHECKED);
                                } else {
                                    if (currentAICapabilityVehicle == 0) {
                                        mBinding.cbVehicle.setState(TriStatesCheckBox.State.UNCHECKED);
                                    } else if (totalAICapabilityVehicle > currentAICapabilityVehicle)
                                        mBinding.cbVehicle.setState(TriStatesCheckBox.State.INDETERMINATE);
                                }
                                break;
                        }
                    }
                    // Runs after the group boxes are updated so the "all" box reflects them.
                    checkStateCheckboxAll();

                });
                // Clicks are enabled only now, once the adapter exists. The "all" box is then
                // derived from the restored group states and the visibility just set.
                mBinding.rcv.setAdapter(adapter);
                mBinding.cbFace.setClickable(true);
                mBinding.cbPerson.setClickable(true);
                mBinding.cbVehicle.setClickable(true);
                mBinding.cbAll.setClickable(true);
                checkStateCheckboxAll();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Resets both counter sets and rebuilds them from the response, so calling it again does not
     * add to earlier counts.
     */
    private void calculatorItemType(List<CameraServerId> cameraServerIds, CameraListResponse cameraListResponse) {
        currentAICapabilityFace = 0;
        currentAICapabilityPeople = 0;
        currentAICapabilityVehicle = 0;

        totalAICapabilityFace = 0;
        totalAICapabilityPeople = 0;
        totalAICapabilityVehicle = 0;

        // With a null list, every total stays 0 and all three groups are hidden below.
        if (cameraListResponse.getList() != null) {
            for (CameraItem cameraItem : cameraListResponse.getList()) {
                for (SRV srv : cameraItem.getSrvIdList()) {
                    for (Camera camera : srv.getCameras()) {
                        // Every camera's checked flag is set here, either from the saved ids or to
                        // true when the "all" flag is on.
                        camera.setChecked(containObj(cameraServerIds, camera.getCameraId()));
                        for (String s : camera.getAiCapability()) {
                            switch (s) {
                                case FACE:
                                    // For a non-admin, a capability counts only if a permission
                                    // entry with the same camera id allows playback. The break
                                    // stops at the first match, so duplicate entries do not count
                                    // twice. Example: a checked camera listing face and vehicle,
                                    // with playback allowed, adds 1 to both the total and the
                                    // checked count of each group.
                                    if (!isAdmin) {    // Check for non-admin
                                        for (PermissionResponse permissionResponse : permissionResponseList) {
                                            if (permissionResponse.getCameraID() != null && camera.getCameraId().equals(permissionResponse.getCameraID()) && permissionResponse.isAllowPlayback()) {
                                                totalAICapabilityFace++;
                                                if (camera.getChecked())
                                                    currentAICapabilityFace++;
                                                break;
                                            }
                                        }
                                    } else {    // Admin permission
                                        // Admins count every listed capability, checked or not,
                                        // toward the total.
                                        totalAICapabilityFace++;
                                        if (camera.getChecked())
                                            currentAICapabilityFace++;
                                    }
                                    break;
                                case PEOPLE:
                                    if (!isAdmin) {  // Non-admin permission
                                        for (PermissionResponse permissionResponse : permissionResponseList) {
                                            if (permissionResponse.getCameraID() != null && camera.getCameraId().equals(permissionResponse.getCameraID()) && permissionResponse.isAllowPlayback()) {
                                                totalAICapabilityPeople++;
                                                if (camera.getChecked())
                                                    currentAICapabilityPeople++;
                                                break;
                                            }
                                        }
                                    } else {
                                        totalAICapabilityPeople++;
                                        if (camera.getChecked())
                                            currentAICapabilityPeople++;
                                    }

                                    break;
                                case VEHICLE:
                                    if (!isAdmin) {    // Non-admin permission
                                        for (PermissionResponse permissionResponse : permissionResponseList) {
                                            if (permissionResponse.getCameraID() != null && camera.getCameraId().equals(permissionResponse.getCameraID()) && permissionResponse.isAllowPlayback()) {
                                                totalAICapabilityVehicle++;
                                                if (camera.getChecked())
                                                    currentAICapabilityVehicle++;
                                                break;
                                            }
                                        }
                                    } else { // Admin permisssion
                                        totalAICapabilityVehicle++;
                                        if (camera.getChecked())
                                            currentAICapabilityVehicle++;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // The box and its icon hide together when no usable camera has that capability;
        // checkStateCheckboxAll reads this visibility.
        mBinding.cbFace.setVisibility(totalAICapabilityFace == 0 ? View.GONE : View.VISIBLE);
        mBinding.imvFace.setVisibility(totalAICapabilityFace == 0 ? View.GONE : View.VISIBLE);
        mBinding.cbPerson.setVisibility(totalAICapabilityPeople == 0 ? View.GONE : View.VISIBLE);
        mBinding.imvPerson.setVisibility(totalAICapabilityPeople == 0 ? View.GONE : View.VISIBLE);
        mBinding.cbVehicle.setVisibility(totalAICapabilityVehicle == 0 ? View.GONE : View.VISIBLE);
        mBinding.imvVehicle.setVisibility(totalAICapabilityVehicle == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true for every camera while the "all" flag is on. Otherwise it does a linear search
     * of the saved ids by camera id, skipping null entries. Example: saved ids A and C give true
     * for C and false for B.
     */
    private Boolean containObj(List<CameraServerId> cameraServerIds, String cameraId) {

        if (!stateCheckAll) {
            boolean isContainObj = false;
            for (CameraServerId cameraServerId : cameraServerIds) {
                if (cameraServerId != null) {
                    if (cameraServerId.getCameraId().equals(cameraId)) {
                        isContainObj = true;
                        break;
                    }
                }
            }
            return isContainObj;
        } else return true;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * CameraServerId objects rather than generic maps.
     */
    private List<CameraServerId> getListCameras(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<CameraServerId>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, since saveData never returns anything else.
        return saveData();
    }

    private boolean saveData() {
        //get state checkbox
        int faceState;
        int peopleState;
        int vehicleState;

        // Inverse of initData's mapping: CHECKED is stored as 0, UNCHECKED as 1, and INDETERMINATE
        // as 2.
        faceState = mBinding.cbFace.getState() == TriStatesCheckBox.State.CHECKED ? 0 : (mBinding.cbFace.getState() == TriStatesCheckBox.State.UNCHECKED ? 1 : 2);

        peopleState = mBinding.cbPerson.getState() == TriStatesCheckBox.State.CHECKED ? 0 : (mBinding.cbPerson.getState() == TriStatesCheckBox.State.UNCHECKED ? 1 : 2);

        vehicleState = mBinding.cbVehicle.getState() == TriStatesCheckBox.State.CHECKED ? 0 : (mBinding.cbVehicle.getState() == TriStatesCheckBox.State.UNCHECKED ? 1 : 2);

        SharedPrefsHelper.put(getContext(), "state_camera_face_search_key_pref", faceState);
        SharedPrefsHelper.put(getContext(), "state_camera_people_search_key_pref", peopleState);
        SharedPrefsHelper.put(getContext(), "state_camera_vehicle_search_key_pref", vehicleState);
        // Stores the checked counts as last recounted, one per capability.
        SharedPrefsHelper.put(getContext(), "size_camera_search_face_pref", currentAICapabilityFace);
        SharedPrefsHelper.put(getContext(), "size_camera_search_people_pref", currentAICapabilityPeople);
        SharedPrefsHelper.put(getContext(), "size_camera_search_vehicle_pref", currentAICapabilityVehicle);
        // Stored as true only when the "all" box is fully CHECKED; on the next load, containObj
        // then marks every camera checked.
        stateCheckAll = mBinding.cbAll.getState() == TriStatesCheckBox.State.CHECKED;
        SharedPrefsHelper.put(requireContext(), "state_check_all", stateCheckAll);

        // Without an adapter, the camera list never loaded, so the saved selection and its size
        // are left as they were.
        if (adapter != null) {
            List<CameraServerId> listCameraSelected = new ArrayList<>();
            final List<Camera>[] listCamera = adapter.getListCamera();

            for (List<Camera> cameras : listCamera) {
                for (Camera camera : cameras) {
                    if (camera.getChecked())
                        listCameraSelected.add(new CameraServerId(camera.getCameraId(), adapter.getCameraServerId(), camera.getAiCapability()));
                }
            }

            SharedPrefsHelper.put(getContext(), "size_camera_search_key_pref", listCameraSelected.size());
            // This JSON is the selection that getData reads back and parses with getListCameras on
            // the next open.
            SharedPrefsHelper.put(getContext(), "list_camera_search_key_pref", parseListCamera(listCameraSelected));

        }

        return true;
    }

    /**
     * Serialises to the JSON array that getListCameras parses when the list is next loaded.
     */
    private String parseListCamera(List<CameraServerId> listCamera) {
        Gson gson = new Gson();
        return gson.toJson(listCamera);
    }


}
