/*
 * Maps this module's layout resources to their binding classes so that data binding can create a
 * binding for an inflated view. A layout resource id is first turned into a local number from 1 to
 * 10 through INTERNAL_LAYOUT_ID_LOOKUP. The switch on that number then checks the root view's tag,
 * and only the exact _0 tag of that layout yields a binding instance. getLayoutId works the other
 * way, from a tag string back to the resource id, and convertBrIdToString turns variable ids into
 * names. collectDependencies supplies the base-adapters mapper and the framework module's mapper,
 * which data binding consults alongside this one.
 */
package net.torvetor.accounts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.torvetor.accounts.databinding.AccountsActivityBindNumberBindingImpl;
import net.torvetor.accounts.databinding.AccountsActivityCancelAccountBindingImpl;
import net.torvetor.accounts.databinding.AccountsActivityLoginBindingImpl;
import net.torvetor.accounts.databinding.AccountsActivityLoginSmsBindingImpl;
import net.torvetor.accounts.databinding.AccountsActivityQuickLoginBindingImpl;
import net.torvetor.accounts.databinding.AccountsActivityRegisterBindingImpl;
import net.torvetor.accounts.databinding.AccountsActivityResetPasswordBindingImpl;
import net.torvetor.accounts.databinding.AccountsActivitySmscaptchaBindingImpl;
import net.torvetor.accounts.databinding.AccountsDialogGraphicVeriBindingImpl;
import net.torvetor.accounts.databinding.AccountsDialogLoginTipBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not one of this module's in getDataBinder.
     */
    private static final int LAYOUT_ACCOUNTSACTIVITYBINDNUMBER = 1;

    private static final int LAYOUT_ACCOUNTSACTIVITYCANCELACCOUNT = 2;

    private static final int LAYOUT_ACCOUNTSACTIVITYLOGIN = 3;

    private static final int LAYOUT_ACCOUNTSACTIVITYLOGINSMS = 4;

    private static final int LAYOUT_ACCOUNTSACTIVITYQUICKLOGIN = 5;

    private static final int LAYOUT_ACCOUNTSACTIVITYREGISTER = 6;

    private static final int LAYOUT_ACCOUNTSACTIVITYRESETPASSWORD = 7;

    private static final int LAYOUT_ACCOUNTSACTIVITYSMSCAPTCHA = 8;

    private static final int LAYOUT_ACCOUNTSDIALOGGRAPHICVERI = 9;

    private static final int LAYOUT_ACCOUNTSDIALOGLOGINTIP = 10;

    /**
     * The keys are R.layout resource ids and the values are the local numbers above; capacity 10
     * matches the ten entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_bind_number, LAYOUT_ACCOUNTSACTIVITYBINDNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_cancel_account, LAYOUT_ACCOUNTSACTIVITYCANCELACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_login, LAYOUT_ACCOUNTSACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_login_sms, LAYOUT_ACCOUNTSACTIVITYLOGINSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_quick_login, LAYOUT_ACCOUNTSACTIVITYQUICKLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_register, LAYOUT_ACCOUNTSACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_reset_password, LAYOUT_ACCOUNTSACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_activity_smscaptcha, LAYOUT_ACCOUNTSACTIVITYSMSCAPTCHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_dialog_graphic_veri, LAYOUT_ACCOUNTSDIALOGGRAPHICVERI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accounts_dialog_login_tip, LAYOUT_ACCOUNTSDIALOGLOGINTIP);
    }

    /**
     * Returns null when layoutId is not one of the ten layouts, and throws RuntimeException when
     * the view has no tag. For example, R.layout.accounts_activity_login maps to 3, and a root
     * view tagged "layout/accounts_activity_login_0" gets an AccountsActivityLoginBindingImpl. Any
     * other tag throws IllegalArgumentException, even the tag of another layout in this module.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so a layout from
            // elsewhere returns null even when its view is untagged.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every number the lookup can return, 1 to 10, has a case that either returns or
            // throws, so a known layout never falls through to the null return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACCOUNTSACTIVITYBINDNUMBER: {
                    if("layout/accounts_activity_bind_number_0".equals(tag)) {
                        return new AccountsActivityBindNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_bind_number is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSACTIVITYCANCELACCOUNT: {
                    if("layout/accounts_activity_cancel_account_0".equals(tag)) {
                        return new AccountsActivityCancelAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_cancel_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSACTIVITYLOGIN: {
                    if("layout/accounts_activity_login_0".equals(tag)) {
                        return new AccountsActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSACTIVITYLOGINSMS: {
                    if("layout/accounts_activity_login_sms_0".equals(tag)) {
                        return new AccountsActivityLoginSmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_login_sms is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSACTIVITYQUICKLOGIN: {
                    if("layout/accounts_activity_quick_login_0".equals(tag)) {
                        return new AccountsActivityQuickLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_quick_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSACTIVITYREGISTER: {
                    if("layout/accounts_activity_register_0".equals(tag)) {
                        return new AccountsActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSACTIVITYRESETPASSWORD: {
                    if("layout/accounts_activity_reset_password_0".equals(tag)) {
                        return new AccountsActivityResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSACTIVITYSMSCAPTCHA: {
                    if("layout/accounts_activity_smscaptcha_0".equals(tag)) {
                        return new AccountsActivitySmscaptchaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_activity_smscaptcha is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSDIALOGGRAPHICVERI: {
                    if("layout/accounts_dialog_graphic_veri_0".equals(tag)) {
                        return new AccountsDialogGraphicVeriBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_dialog_graphic_veri is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTSDIALOGLOGINTIP: {
                    if("layout/accounts_dialog_login_tip_0".equals(tag)) {
                        return new AccountsDialogLoginTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accounts_dialog_login_tip is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Overload for a layout whose root gives several views: it returns null for a null or empty
     * array. For one of this module's layouts it reads the tag from the first view only and throws
     * when that view is untagged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
     * The reverse of the tag check: "layout/accounts_activity_login_0" yields
     * R.layout.accounts_activity_login, while a null or unknown tag yields 0, the same not-found
     * value the local numbers avoid.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // Because the map sits in a nested class, the JVM builds it lazily, on the first call here
        // rather than when this mapper loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * An id with no entry in InnerBrLookup gives null, since SparseArray.get returns null for a
     * missing key; nothing here checks the id's range.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call builds new instances of both dependency mappers rather than reusing earlier ones;
     * capacity 2 fits the two entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.torvetor.framework.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names for the ids 0 to 27, with _all at 0; the capacity of 28 matches the entries put below,
     * and an id outside that range has no name.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(28);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "agree");
            sKeys.put(2, "apkUrl");
            sKeys.put(3, "appname");
            sKeys.put(4, "bgColor");
            sKeys.put(5, "contact");
            sKeys.put(6, "content");
            sKeys.put(7, "dialogCancel");
            sKeys.put(8, "dialogConfirm");
            sKeys.put(9, "dialogTitle");
            sKeys.put(10, "isForce");
            sKeys.put(11, "isOpenBrowser");
            sKeys.put(12, "listener");
            sKeys.put(13, "message");
            sKeys.put(14, "privacyPolicy");
            sKeys.put(15, "progress");
            sKeys.put(16, "refuse");
            sKeys.put(17, "showMenu");
            sKeys.put(18, "ssb");
            sKeys.put(19, "title");
            sKeys.put(20, "updateDescription");
            sKeys.put(21, "updateState");
            sKeys.put(22, "veriCode");
            sKeys.put(23, "veriMessage");
            sKeys.put(24, "versionName");
            sKeys.put(25, "vm");
            sKeys.put(26, "webTitle");
            sKeys.put(27, "webUrl");
        }
    }

    /**
     * Ten entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, each keyed by the root tag that
     * getDataBinder accepts for that layout. The two tables and the switch must therefore list the
     * same layouts with identical tag strings.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/accounts_activity_bind_number_0", R.layout.accounts_activity_bind_number);
            sKeys.put("layout/accounts_activity_cancel_account_0", R.layout.accounts_activity_cancel_account);
            sKeys.put("layout/accounts_activity_login_0", R.layout.accounts_activity_login);
            sKeys.put("layout/accounts_activity_login_sms_0", R.layout.accounts_activity_login_sms);
            sKeys.put("layout/accounts_activity_quick_login_0", R.layout.accounts_activity_quick_login);
            sKeys.put("layout/accounts_activity_register_0", R.layout.accounts_activity_register);
            sKeys.put("layout/accounts_activity_reset_password_0", R.layout.accounts_activity_reset_password);
            sKeys.put("layout/accounts_activity_smscaptcha_0", R.layout.accounts_activity_smscaptcha);
            sKeys.put("layout/accounts_dialog_graphic_veri_0", R.layout.accounts_dialog_graphic_veri);
            sKeys.put("layout/accounts_dialog_login_tip_0", R.layout.accounts_dialog_login_tip);
        }
    }
}
