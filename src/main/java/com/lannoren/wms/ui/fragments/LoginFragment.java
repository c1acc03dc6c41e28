/*
 * Login screen: pre-fills the last username, checks that both fields are filled in, then runs
 * AuthorizeUserUseCase with the entered credentials. On success it saves the username, asks the
 * host activity to sync if the activity implements the listener, and opens the main screen. An
 * ObsoleteAppVersionException opens the update dialog; any other error shows the login error on
 * the username field. An environment spinner reads and writes the selection through
 * IEnvironmentService, and onPause hides the progress bar and unsubscribes the use case.
 */
package com.lannoren.wms.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.environment.Environment;
import com.lannoren.wms.data.environment.IEnvironmentService;
import com.lannoren.wms.data.exceptions.ObsoleteAppVersionException;
import com.lannoren.wms.data.models.Login;
import com.lannoren.wms.data.sync.SyncFacade;
import com.lannoren.wms.domain.interactor.AuthorizeUserUseCase;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.ui.dialogs.UpdateVersionDialog;
import com.lannoren.wms.ui.validator.EditTextValidator;
import com.lannoren.wms.ui.validator.FormValidator;
import com.lannoren.wms.ui.validator.IValidator;
import com.lannoren.wms.ui.validator.MinLengthValidator;
import com.lannoren.wms.utils.KeyboardUtils;

import java.util.Arrays;
import java.util.List;

public class LoginFragment extends BaseFragment {

    /**
     * Preference file and key for the remembered username, which is written only after a
     * successful login.
     */
    public static final String USERNAME_PREFERENCE = "username_preference";
    public static final String LOGIN_PREFERENCES = "login_preferences";
    @BindView(R.id.etLogin)
    EditText etLogin;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.sign_in_fab)
    FloatingActionButton fabLogin;
    @BindView(R.id.login_progress)
    ProgressBar pvLoading;
    @BindView(R.id.llEnv)
    LinearLayout llEnv;
    @BindView(R.id.tlLogin)
    TextInputLayout tlLogin;
    @BindView(R.id.spinnerEnv)
    Spinner spinnerEnvironment;

    @Inject
    AuthorizeUserUseCase authorizeUserUseCase;
    @Inject
    IEnvironmentService environmentService;
    @Inject
    UpdateVersionDialog updateVersionDialog;
    /**
     * Built in onViewCreated because it wraps the two EditText fields.
     */
    private IValidator<Void> screenValidator;

    private SharedPreferences loginPreferences;
    /**
     * Set in onAttach only when the activity implements the interface, and cleared in onDetach.
     */
    private SyncFacade.OnSyncRequestedListener onSyncRequestedListener;

    public LoginFragment() {
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with LoginTheme whatever the activity's theme is.
        Context themedContext = new ContextThemeWrapper(getActivity(), R.style.LoginTheme);
        LayoutInflater themedInflater = inflater.cloneInContext(themedContext);
        return themedInflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenValidator = createScreenValidator();
        loginPreferences = getContext().getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);
        // An empty string is used when no username has been stored.
        String username = "";
        if (loginPreferences.contains(USERNAME_PREFERENCE))
            username = loginPreferences.getString(USERNAME_PREFERENCE, "");
        etLogin.setText(username);
        // The keyboard's Done action on the password field submits, just like the button.
        etPassword.setOnEditorActionListener((view1, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                authorizeUser();
                return true;
            }
            return false;
        });
        fabLogin.setOnClickListener((view1) -> {
            authorizeUser();
        });
        initEnvironmentsSelection();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null-checked because pause can arrive when the view was never bound.
        if (pvLoading != null)
            pvLoading.setVisibility(View.INVISIBLE);
        authorizeUserUseCase.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SyncFacade.OnSyncRequestedListener)
            onSyncRequestedListener = (SyncFacade.OnSyncRequestedListener) context;
    }

    @Override
    public void onDetach() {
        onSyncRequestedListener = null;
        super.onDetach();
    }

    void authorizeUser() {
        // Both conditions must hold: every field must be valid and no authorization may be
        // running. A second tap during a request does nothing.
        if (screenValidator.validate(null) && !authorizeUserUseCase.isExecuting()) {
            KeyboardUtils.hideSoft(getContext(), fabLogin);
            pvLoading.setVisibility(View.VISIBLE);
            Login login = new Login(
                    etLogin.getText().toString(),
                    etPassword.getText().toString(),
                    true);
            authorizeUserUseCase.execute(new DefaultSubscriber<Void>() {
                @Override
                public void onError(Throwable e) {
                    pvLoading.setVisibility(View.INVISIBLE);
                    if(e instanceof ObsoleteAppVersionException)
                        showObsoleteVersionDialog();
                    else
                        tlLogin.setError(getString(R.string.exception_message_LoginValidationException));
                }

                @Override
                public void onCompleted() {
                    pvLoading.setVisibility(View.INVISIBLE);
                    // The username is saved only on success; apply writes it in the background.
                    SharedPreferences.Editor editor = loginPreferences.edit();
                    editor.putString(USERNAME_PREFERENCE, etLogin.getText().toString());
                    editor.apply();
                    // The sync request goes out before navigating to the main screen.
                    if(onSyncRequestedListener != null)
                        onSyncRequestedListener.onSyncRequested();
                    getNavigator().showMain();
                }

                @Override
                public void onNext(Void v) {
                }
            }, login);
        }
    }

    private void showObsoleteVersionDialog() {
        updateVersionDialog.show();
    }

    /**
     * One list holding a minimum-length-1 rule is shared by both fields. An empty field fails and
     * a single character passes.
     */
    private IValidator<Void> createScreenValidator() {
        List<IValidator<String>> validators = Arrays.asList(
                new MinLengthValidator(1, getString(R.string.validator_min_length_validator_login_error)));
        EditTextValidator loginValidator = new EditTextValidator(validators, getContext(), etLogin);
        EditTextValidator passwordValidator = new EditTextValidator(validators, getContext(), etPassword);
        return new FormValidator(passwordValidator, loginValidator);
    }

    /**
     * Lists every Environment value with white item text. The row is hidden unless a user-chosen
     * environment is allowed, but the spinner is set up either way.
     */
    private void initEnvironmentsSelection() {
        List<Environment> environments = Arrays.asList(Environment.values());
        ArrayAdapter<Environment> adapter = new ArrayAdapter<Environment>(getContext(),
                android.R.layout.simple_list_item_1, environments) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View itemView = super.getView(position, convertView, parent);
                TextView textView = (TextView) itemView.findViewById(android.R.id.text1);
                textView.setTextColor(Color.WHITE);
                return itemView;
            }
        };

        llEnv.setVisibility(environmentService.isUserEnvironmentAllowed() ? View.VISIBLE : View.GONE);
        spinnerEnvironment.setAdapter(adapter);
        // getPosition returns -1 when the current environment is not in the list; the spinner then
        // keeps its default selection.
        int index = adapter.getPosition(environmentService.getEnvironment());
        if (index != -1)
            spinnerEnvironment.setSelection(index);
        // A Spinner also reports its initial selection, so this can write the current environment
        // back once at startup.
        spinnerEnvironment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                environmentService.setUserEnvironment(environments.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
