/*
 * Login screen that signs the user in either from typed credentials or, after a fingerprint match,
 * from the credentials stored in shared preferences. Both paths call LoginViewModel.login, and the
 * view model reports back through mLoginCallback. That callback hides the progress bar, shows
 * errors, and on success opens either a pending notification detail or the notification list.
 * mIsUseFingerToLogin records which path started the login. On success through the fingerprint
 * path a stored flag is set, and onCreateView later requires that flag before it opens the
 * fingerprint dialog by itself. The fingerprint bottom sheet is created once and reused, and
 * listening is stopped when it is dismissed or when the fragment stops.
 */
package com.qualevan.viguard.ui.login;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.databinding.BottomSheetLoginFingerprintBinding;
import com.qualevan.viguard.databinding.FragmentLoginBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    private FragmentLoginBinding mBinding;
    private LoginViewModel mLoginViewModel;
    /**
     * Set true only by the fingerprint path and reset by the login button, so resultLogin knows
     * whether to store the fingerprint-success flag.
     */
    private boolean mIsUseFingerToLogin;
    /**
     * Stays null until the first fingerprint dialog is built, and fingerprintCallback ignores
     * events while it is null.
     */
    private BottomSheetLoginFingerprintBinding mBottomSheetBinding;
    private BottomSheetDialog mLoginBiometricDialog;

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        mBinding.btLogin.setOnClickListener(this);
        mBinding.edtId.setSelection(mBinding.edtId.getText().length());
        // Scoped to the activity, so the typed username and password held by the view model
        // survive this fragment being recreated, for example after returning from the config
        // screen.
        mLoginViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
        mLoginViewModel.initViewModel(getActivity(), mLoginCallback);
        mBinding.setViewModel(mLoginViewModel);
        mBinding.setFragment(this);

        // Because && binds tighter than ||, this asks whether either field has text. If so, focus
        // goes to the first empty one: id before password, and none when both are filled. If both
        // are empty, focus goes to the id field.
        if (!mLoginViewModel.getUserName().isEmpty() && !mLoginViewModel.getUserName().equals("") ||
                !mLoginViewModel.getPassword().isEmpty() && !mLoginViewModel.getPassword().equals("")) {
            if (mLoginViewModel.getUserName().isEmpty() || mLoginViewModel.getUserName().equals("")) {
                mBinding.edtId.requestFocus();
            } else if (mLoginViewModel.getPassword().isEmpty() || mLoginViewModel.getPassword().equals("")) {
                mBinding.edtPass.requestFocus();
            }
        } else {
            mBinding.edtId.requestFocus();
        }

        mBinding.edtId.setText(mLoginViewModel.getUserName());
        mBinding.edtPass.setText(mLoginViewModel.getPassword());

        // Opens the dialog by itself only when the view model flag is on, a fingerprint login has
        // succeeded before, the hardware is supported and at least one finger is enrolled.
        if (mLoginViewModel.isShowFingerDialog()) {
            boolean haveBeenLoginSuccess = (Boolean) SharedPrefsHelper.get(getContext(),
                    "have_been_login_success_key_pref", false);
            if (haveBeenLoginSuccess && mLoginViewModel.hasSupportFinger() && mLoginViewModel.hasLeastOneFinger()) {
                showLoginByFingerprintDialog();
            }
        }

        Glide.with(this)
                .load(R.drawable.ic_login_bg_vi7_gray)
                .into(mBinding.imageBackground);

        return mBinding.getRoot();
    }

    @Override
    public void onStop() {
        // Stops fingerprint listening when the screen is no longer visible, so sensor events do
        // not reach a hidden dialog.
        mLoginViewModel.stopListeningFinger();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_login) {
            mIsUseFingerToLogin = false;
            ((MainActivity) getActivity()).handleProgressBar(View.VISIBLE);
            String id = mBinding.edtId.getText().toString();
            String pass = mBinding.edtPass.getText().toString();
            // Stores the typed values in the view model so onCreateView can refill the fields
            // later.
            mLoginViewModel.setUserName(id);
            mLoginViewModel.setPassword(pass);
            mLoginViewModel.login(id, pass);
        }
    }

    private final LoginViewModel.LoginCallback mLoginCallback = new LoginViewModel.LoginCallback() {
        @Override
        public void invalidateInformation(int position) {
            invalidateInfor(position);
        }

        @Override
        public void resultLogin(boolean isSuccess) {
            MainActivity activity = (MainActivity) getActivity();
            activity.handleProgressBar(View.GONE);
            if (isSuccess) {
                // Re-enables the automatic fingerprint prompt; onConfigButtonClick turns it off.
                mLoginViewModel.setShowFingerDialog(true);
                if (mIsUseFingerToLogin) {
                    SharedPrefsHelper.put(getContext(), "have_been_login_success_key_pref", true);
                }

                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                String userName = mBinding.edtId.getText().toString().trim();
                // A pending notification detail is opened only when the logged-in id matches the
                // activity's user and the app was opened from a notification. The pending state is
                // then cleared, and every other success goes to the list.
                if (userName.equals(activity.getUserName()) && activity.isOpenDetailNotification()) {
                    activity.startDetailNotificationFragment(activity.getNotificationModel());
                    activity.resetStatusOpenByNotification();
                } else {
                    activity.startFragment(R.id.navigation_notification_list);
                }
            } else {
                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.login_fail_name));
            }
        }

        @Override
        public void fingerprintCallback(boolean isSuccess, String message, int errorCode) {

            if (mBottomSheetBinding == null) {
                return;
            }

            // Lockout, temporary or permanent, closes the dialog, appends the manual-login hint to
            // the system message, and stops listening so no further attempts are made.
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT ||
                    errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                mLoginBiometricDialog.cancel();
                String detailMessage = message + "\n" + getContext().getString(R.string.login_by_manual);
                CommonUtils.alertDialogShow(getContext(), detailMessage);
                mLoginViewModel.stopListeningFinger();
                return;
            }

            // A match reuses the saved credentials, decrypting the stored password with the same
            // key alias used in showLoginByFingerprintDialog.
            if (isSuccess) {
                mLoginBiometricDialog.cancel();
                String userName = (String) SharedPrefsHelper.get(getContext(),
                        "user_id_key_pref", "");
                String password = (String) SharedPrefsHelper.get(getContext(),
                        "password_key_pref", "");
                password = SharedPrefsHelper.decrypt(SharedPrefsHelper.ALIAS_PASS_KEY, password);
                mLoginViewModel.login(userName, password);
                mIsUseFingerToLogin = true;
            }
            // Shows the latest message in the dialog, including for non-lockout failures, where
            // the dialog stays open.
            mBottomSheetBinding.textFinger.setText(message);
        }
    };

    private void invalidateInfor(int position) {
        // Unknown positions show nothing, but the progress bar is still hidden after the switch.
        switch (position) {
            case LoginViewModel.ID_INVALIDATE:
                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.id_empty));
                break;
            case LoginViewModel.PASSWORD_INVALIDATE:
                CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.pass_empty));
                break;
            default:
                break;
        }
        ((MainActivity) getActivity()).handleProgressBar(View.GONE);
    }

    /**
     * Runs the same checks as the automatic prompt, each showing its own alert when it fails.
     */
    public void onClickFingerprint() {
        showLoginByFingerprintDialog();
    }

    public void showLoginByFingerprintDialog() {
        // Checks run in this order: hardware support, an enrolled finger, a non-empty stored
        // password, then non-blank username and decrypted password.
        if (!mLoginViewModel.hasSupportFinger()) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.device_not_support_finger));
            return;
        }

        if (!mLoginViewModel.hasLeastOneFinger()) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.device_install_finger_yet));
            return;
        }

        String userName = (String) SharedPrefsHelper.get(getContext(),
                "user_id_key_pref", "");
        String password = (String) SharedPrefsHelper.get(getContext(),
                "password_key_pref", "");
        // An empty stored password is rejected before decrypting, so decrypt never receives an
        // empty value here.
        if (password.isEmpty()) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.not_login_first));
            return;
        }

        password = SharedPrefsHelper.decrypt(SharedPrefsHelper.ALIAS_PASS_KEY, password);

        if (userName.trim().isEmpty() || password.trim().isEmpty()) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.has_infor_login));
            return;
        }

        // Built on first use only; later calls reuse the same dialog and binding.
        if (mLoginBiometricDialog == null) {
            mLoginBiometricDialog = new BottomSheetDialog(getContext());
            mBottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.bottom_sheet_login_fingerprint, null, false);
            mBottomSheetBinding.setViewModel(mLoginViewModel);
            mLoginBiometricDialog.setContentView(mBottomSheetBinding.getRoot());
            // Outside touches and back do not close it, so only the cancel button or
            // fingerprintCallback dismisses it.
            mLoginBiometricDialog.setCanceledOnTouchOutside(false);
            mLoginBiometricDialog.setCancelable(false);

            mBottomSheetBinding.btCancel.setOnClickListener(v -> {
                mLoginBiometricDialog.cancel();
                mLoginViewModel.stopListeningFinger();
            });
        }

        // Listening restarts and the hint text resets on every show, replacing any message left
        // from a previous attempt.
        mLoginViewModel.initFingerprint();
        mBottomSheetBinding.textFinger.setText(getContext().getString(R.string.fingerprint_hint));

        mLoginBiometricDialog.show();
    }

    public void onConfigButtonClick() {
        // Turns off the automatic prompt so coming back from the config screen does not open the
        // fingerprint dialog.
        mLoginViewModel.setShowFingerDialog(false);
        ((MainActivity) getActivity()).startFragment(R.id.config_fragment);
    }
}
