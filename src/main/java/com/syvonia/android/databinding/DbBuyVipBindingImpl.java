/*
 * Binds a VIP purchase screen layout to a BuyVipViewModel, a click listener, a grid adapter, and a
 * goods list adapter with its decoration. Each setter, and each change in one of seven observed
 * view model fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock and pushes only the affected values into the
 * thirteen views. Two inverse listeners carry radio button check changes back into vm.payWay0 and
 * vm.payWay1, and those writes come back through the same dirty-bit path. Clicks reach the
 * listener through four small stub classes that are reused across rebinds.
 */
package com.syvonia.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.VipGoodsAdapter;
import com.syvonia.android.activity.listeners.ActivityBuyVipListener;
import com.syvonia.android.beans.PayPlatform;
import com.syvonia.android.view.evaluate.EvaluateLayout;
import com.syvonia.android.view.home.ScrollGridView;
import com.syvonia.android.vm.BuyVipViewModel;

import java.util.List;

import net.torvetor.framework.binding_adapter.Drawable.ViewAdapter;
import net.torvetor.framework.binding_adapter.IBindingAdapter;

/**
 * mDirtyFlags layout: bits 0x1 to 0x40 are the observed fields in local-id order 0 to 6 (payWay1,
 * discountDesc, applyAgreement, payWays, payWay0, showEvaluate, payAmount). Bits 0x80 to 0x800 are
 * the permAdapter, vm, listener, goodsDecoration and goodsAdapter variables, and 0x1000 means
 * everything is stale.
 */
public class DbBuyVipBindingImpl extends DbBuyVipBinding  {

    /**
     * Both tables stay null, so mapBindings resolves no included layouts and no views reached only
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each mboundViewN is element N of the array filled by mapBindings, cast to the widget type at
     * that position. They are assigned once in the constructor and are final.
     */
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    /**
     * Grid that receives permAdapter through gvAdapter whenever bit 0x80 or 0x1000 is set.
     */
    @NonNull
    private final ScrollGridView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    /**
     * Radio buttons 4 and 5 show the first and second entries of vm.payWays and are two-way bound
     * to vm.payWay0 and vm.payWay1 respectively.
     */
    @NonNull
    private final RadioButton mboundView4;
    @NonNull
    private final RadioButton mboundView5;
    /**
     * Shown or hidden from vm.showEvaluate under mask 0x1120.
     */
    @NonNull
    private final EvaluateLayout mboundView6;
    @NonNull
    private final LinearLayoutCompat mboundView7;
    /**
     * The two image views mirror vm.applyAgreement in opposite ways: view 8 follows the value, and
     * view 9 follows its negation.
     */
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    // listeners
    private OnClickListenerImpl mListenerOnVipAgreementClickAndroidViewViewOnClickListener;
    /**
     * Stubs are created lazily the first time executeBindings sees a non-null listener, then kept.
     * Later rebinds only swap the wrapped listener instead of allocating new objects.
     */
    private OnClickListenerImpl1 mListenerOnPayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnCheckAgreementClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerOnBackClickAndroidViewViewOnClickListener;
    /**
     * Runs when radio button 4 changes its checked state, once the full-invalidation branch has
     * attached it. It copies isChecked into vm.payWay0 and does nothing if vm or its payWay0 field
     * is null. The set reaches onFieldChange as local id 4 (bit 0x10), so the next pass calls
     * setChecked on button 4 with the value it already shows.
     */
    private androidx.databinding.InverseBindingListener payWay0CheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.payWay0
            //         is vm.payWay0.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // vm
            com.syvonia.android.vm.BuyVipViewModel vm = mVm;
            // vm.payWay0 != null
            boolean vmPayWay0JavaLangObjectNull = false;
            // vm.payWay0
            androidx.databinding.ObservableBoolean vmPayWay0 = null;
            // vm
            vmPayWay0JavaLangObjectNull = (vm) != (null);
            if (vmPayWay0JavaLangObjectNull) {


                // The observable is read from the local vm, not mVm, so both checks and the set
                // act on the same view model object.
                vmPayWay0 = vm.payWay0;
                // vm.payWay0 != null
                boolean vmPayWay0JavaLangObjectNull1 = (vmPayWay0) != (null);
                if (vmPayWay0JavaLangObjectNull1) {




                    vmPayWay0.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as payWay0CheckedChanged, but it reads button 5 and writes vm.payWay1, which comes
     * back as local id 0 and bit 0x1.
     */
    private androidx.databinding.InverseBindingListener payWay1CheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.payWay1
            //         is vm.payWay1.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // vm
            com.syvonia.android.vm.BuyVipViewModel vm = mVm;
            // vm.payWay1 != null
            boolean vmPayWay1JavaLangObjectNull = false;
            // vm.payWay1
            androidx.databinding.ObservableBoolean vmPayWay1 = null;
            // vm
            vmPayWay1JavaLangObjectNull = (vm) != (null);
            if (vmPayWay1JavaLangObjectNull) {


                vmPayWay1 = vm.payWay1;
                // vm.payWay1 != null
                boolean vmPayWay1JavaLangObjectNull1 = (vmPayWay1) != (null);
                if (vmPayWay1JavaLangObjectNull1) {




                    vmPayWay1.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1000. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 13-slot array whose indices match the mboundView
     * suffixes; the private constructor then unpacks it.
     */
    public DbBuyVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DbBuyVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the base class sizes its table of observed fields, one slot for each
        // local id 0 to 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured; setRootTag afterwards stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ScrollGridView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EvaluateLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last makes the first pass push every value, including the styling
        // and inverse listeners that only run under bit 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 is part of every mask tested in
                // executeBindings, so this bit alone makes every branch run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock every writer uses. True means some variable or
        // observed field changed since executeBindings last cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id, the same id each setter then reports through
        // notifyPropertyChanged. An unknown id changes nothing and returns false. An object of the
        // wrong type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (66 == variableId) {
            setPermAdapter((android.widget.BaseAdapter) variable);
        }
        else if (103 == variableId) {
            setVm((com.syvonia.android.vm.BuyVipViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivityBuyVipListener) variable);
        }
        else if (39 == variableId) {
            setGoodsDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (38 == variableId) {
            setGoodsAdapter((com.syvonia.android.activity.adapter.VipGoodsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermAdapter(@Nullable android.widget.BaseAdapter PermAdapter) {
        // Every setter follows the same steps: store the field, set its bit under the lock,
        // announce the change by id, then request a rebind. Bit 0x80 reruns only the grid adapter
        // branch.
        this.mPermAdapter = PermAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syvonia.android.vm.BuyVipViewModel Vm) {
        // Bit 0x100 is in every view-model mask, so a new vm rereads all seven observed fields and
        // moves each registration to the new vm's observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityBuyVipListener Listener) {
        // Bit 0x200 reruns only the click-listener branch.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setGoodsDecoration(@Nullable RecyclerView.ItemDecoration GoodsDecoration) {
        // goodsDecoration and goodsAdapter share the RecyclerView branch under mask 0x1c00, so
        // changing either one reapplies both together.
        this.mGoodsDecoration = GoodsDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setGoodsAdapter(@Nullable com.syvonia.android.activity.adapter.VipGoodsAdapter GoodsAdapter) {
        // Bit 0x800, like 0x400 for the decoration, triggers that shared RecyclerView update.
        this.mGoodsAdapter = GoodsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so these case
        // numbers must stay in step with those calls. Returning true tells the base class a rebind
        // is due; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPayWay1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDiscountDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmApplyAgreement((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmPayWays((androidx.databinding.ObservableField<java.util.List<com.syvonia.android.beans.PayPlatform>>) object, fieldId);
            case 4 :
                return onChangeVmPayWay0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmShowEvaluate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmPayAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPayWay1(androidx.databinding.ObservableBoolean VmPayWay1, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableBoolean and ObservableField report
        // from set, marks bit 0x1. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDiscountDesc(androidx.databinding.ObservableField<java.lang.String> VmDiscountDesc, int fieldId) {
        // Same rule for discountDesc with bit 0x2; the handlers below use 0x4 through 0x40 in
        // local-id order.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApplyAgreement(androidx.databinding.ObservableBoolean VmApplyAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayWays(androidx.databinding.ObservableField<java.util.List<com.syvonia.android.beans.PayPlatform>> VmPayWays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayWay0(androidx.databinding.ObservableBoolean VmPayWay0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowEvaluate(androidx.databinding.ObservableBoolean VmShowEvaluate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayAmount(androidx.databinding.ObservableField<java.lang.String> VmPayAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost. Each view is then
        // touched only when one of its bits is in the snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter permAdapter = mPermAdapter;
        // Each variable is read once into a local, so a pass uses one value per variable
        // throughout.
        BuyVipViewModel vm = mVm;
        ActivityBuyVipListener listener = mListener;
        RecyclerView.ItemDecoration goodsDecoration = mGoodsDecoration;
        VipGoodsAdapter goodsAdapter = mGoodsAdapter;
        boolean vmPayWay1Get = false;
        String vmDiscountDescGet = null;
        // visible unless vm.discountDesc.get() is an empty string
        boolean vmDiscountDescNotEmpty = false;
        boolean vmApplyAgreementGet = false;
        boolean vmApplyAgreementNotGet = false;
        // payWays.get()[1]
        String payWay1Name = null;
        Drawable payWay1Drawable = null;
        // payWays.get()[0]
        String payWay0Name = null;
        Drawable payWay0Drawable = null;
        boolean vmPayWay0Get = false;
        boolean vmShowEvaluateGet = false;
        String vmPayAmountGet = null;
        OnClickListenerImpl3 listenerOnBackClick = null;
        OnClickListenerImpl listenerOnVipAgreementClick = null;
        OnClickListenerImpl1 listenerOnPayClick = null;
        OnClickListenerImpl2 listenerOnCheckAgreementClick = null;

        // 0x117f joins all seven field bits with the vm bit and the full bit. When the block is
        // skipped, the defaults are never used, because each view update below tests a mask inside
        // this one.
        if ((dirtyFlags & 0x117fL) != 0) {
            // Example: vm.payWay1 is set, so onChangeVmPayWay1 marks 0x1. Then 0x1 & 0x1101 is
            // non-zero, so this branch rereads payWay1 and setChecked on button 5 runs later,
            // while the other field branches are skipped.
            if ((dirtyFlags & 0x1101L) != 0) {
                ObservableBoolean vmPayWay1 = null;
                if (vm != null) {
                    // read vm.payWay1
                    vmPayWay1 = vm.payWay1;
                }
                // Re-registering slot 0 on each pass keeps observation on the current vm's field.
                // With a null vm the slot receives null and nothing is observed there.
                updateRegistration(0, vmPayWay1);
                if (vmPayWay1 != null) {
                    // read vm.payWay1.get()
                    vmPayWay1Get = vmPayWay1.get();
                }
            }
            if ((dirtyFlags & 0x1102L) != 0) {
                ObservableField<String> vmDiscountDesc = null;
                if (vm != null) {
                    // read vm.discountDesc
                    vmDiscountDesc = vm.discountDesc;
                }
                updateRegistration(1, vmDiscountDesc);
                if (vmDiscountDesc != null) {
                    // read vm.discountDesc.get()
                    vmDiscountDescGet = vmDiscountDesc.get();
                }
                // Worked values: "" gives isEmpty true, so false; null skips isEmpty and gives
                // true; any other text gives true.
                vmDiscountDescNotEmpty = !(vmDiscountDescGet != null ? vmDiscountDescGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0x1104L) != 0) {
                ObservableBoolean vmApplyAgreement = null;
                if (vm != null) {
                    // read vm.applyAgreement
                    vmApplyAgreement = vm.applyAgreement;
                }
                updateRegistration(2, vmApplyAgreement);
                if (vmApplyAgreement != null) {
                    // read vm.applyAgreement.get()
                    vmApplyAgreementGet = vmApplyAgreement.get();
                }
                // Kept as a separate value so the two agreement image views always get opposite
                // visibility.
                vmApplyAgreementNotGet = !vmApplyAgreementGet;
            }
            if ((dirtyFlags & 0x1108L) != 0) {
                ObservableField<List<PayPlatform>> vmPayWays = null;
                List<PayPlatform> vmPayWaysGet = null;
                PayPlatform payWay1Platform = null;
                PayPlatform payWay0Platform = null;
                String payWay1Code = null;
                String payWay0Code = null;
                if (vm != null) {
                    // read vm.payWays
                    vmPayWays = vm.payWays;
                }
                // Slot 3 observes the payWays field itself, so replacing the list through set
                // triggers a rebind; edits inside the same list object do not.
                updateRegistration(3, vmPayWays);
                if (vmPayWays != null) {
                    // read vm.payWays.get()
                    vmPayWaysGet = vmPayWays.get();
                }
                // Precondition: a non-null list must hold at least two entries, since get(1) on a
                // shorter list throws IndexOutOfBoundsException. A null list leaves both
                // platforms, names and codes null.
                if (vmPayWaysGet != null) {
                    payWay1Platform = vmPayWaysGet.get(1);
                    payWay0Platform = vmPayWaysGet.get(0);
                }
                if (payWay1Platform != null) {
                    payWay1Name = payWay1Platform.getName();
                    payWay1Code = payWay1Platform.getCode();
                }
                if (payWay0Platform != null) {
                    payWay0Name = payWay0Platform.getName();
                    payWay0Code = payWay0Platform.getCode();
                }
                // Only the exact code "alipay" selects pay_platform_alipay; any other code,
                // including null, gives pay_platform_wechat. Example: codes "x" then "alipay" put
                // the wechat drawable on button 4 and the alipay drawable on button 5.
                boolean payWay1CodeEqualsAlipay = payWay1Code != null ? payWay1Code.equals("alipay") : false;
                if ((dirtyFlags & 0x1108L) != 0) {
                    if (payWay1CodeEqualsAlipay) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                boolean payWay0CodeEqualsAlipay = payWay0Code != null ? payWay0Code.equals("alipay") : false;
                if ((dirtyFlags & 0x1108L) != 0) {
                    if (payWay0CodeEqualsAlipay) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Each drawable is loaded with its own button's context, so resources resolve
                // against that view's theme.
                payWay1Drawable = payWay1CodeEqualsAlipay
                        ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.pay_platform_alipay)
                        : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.pay_platform_wechat);
                payWay0Drawable = payWay0CodeEqualsAlipay
                        ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.pay_platform_alipay)
                        : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.pay_platform_wechat);
            }
            if ((dirtyFlags & 0x1110L) != 0) {
                ObservableBoolean vmPayWay0 = null;
                if (vm != null) {
                    // read vm.payWay0
                    vmPayWay0 = vm.payWay0;
                }
                // Slot 4 for payWay0, matching case 4 in onFieldChange and bit 0x10.
                updateRegistration(4, vmPayWay0);
                if (vmPayWay0 != null) {
                    // read vm.payWay0.get()
                    vmPayWay0Get = vmPayWay0.get();
                }
            }
            if ((dirtyFlags & 0x1120L) != 0) {
                ObservableBoolean vmShowEvaluate = null;
                if (vm != null) {
                    // read vm.showEvaluate
                    vmShowEvaluate = vm.showEvaluate;
                }
                updateRegistration(5, vmShowEvaluate);
                if (vmShowEvaluate != null) {
                    // read vm.showEvaluate.get()
                    vmShowEvaluateGet = vmShowEvaluate.get();
                }
            }
            if ((dirtyFlags & 0x1140L) != 0) {
                ObservableField<String> vmPayAmount = null;
                if (vm != null) {
                    // read vm.payAmount
                    vmPayAmount = vm.payAmount;
                }
                // Slot 6 for payAmount, matching case 6 and bit 0x40; the string is written to
                // view 12 unchanged.
                updateRegistration(6, vmPayAmount);
                if (vmPayAmount != null) {
                    // read vm.payAmount.get()
                    vmPayAmountGet = vmPayAmount.get();
                }
            }
        }
        // Stubs are pointed at the listener only when it is non-null. With a null listener all
        // four locals stay null, and those nulls are what the click helper receives below.
        if ((dirtyFlags & 0x1200L) != 0 && listener != null) {
            if (mListenerOnVipAgreementClickAndroidViewViewOnClickListener == null) {
                mListenerOnVipAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            listenerOnVipAgreementClick = mListenerOnVipAgreementClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnPayClickAndroidViewViewOnClickListener == null) {
                mListenerOnPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            listenerOnPayClick = mListenerOnPayClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnCheckAgreementClickAndroidViewViewOnClickListener == null) {
                mListenerOnCheckAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            listenerOnCheckAgreementClick = mListenerOnCheckAgreementClickAndroidViewViewOnClickListener.setValue(listener);
            if (mListenerOnBackClickAndroidViewViewOnClickListener == null) {
                mListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            listenerOnBackClick = mListenerOnBackClickAndroidViewViewOnClickListener.setValue(listener);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // Callback wiring: view 1 gets onBackClick, view 10 onVipAgreementClick, view 12
            // onPayClick, and view 7 onCheckAgreementClick.
            IBindingAdapter.onClickWithDebouncing(mboundView1, listenerOnBackClick, 0);
            IBindingAdapter.onClickWithDebouncing(mboundView10, listenerOnVipAgreementClick, 0);
            IBindingAdapter.onClickWithDebouncing(mboundView12, listenerOnPayClick, 0);
            IBindingAdapter.onClickWithDebouncing(mboundView7, listenerOnCheckAgreementClick, 0);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Values that depend on no variable run only under bit 0x1000, which invalidateAll
            // sets: the text weight and background for view 11, and the two inverse listeners.
            com.syvonia.android.binding_adapter.IBindingAdapter.textWeight(mboundView11, 0.8F);
            ViewAdapter.setViewBackground(mboundView11, 0, -11250595, 0, 0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // The null argument means no plain checked-change listener is added; only the inverse
            // listener that writes back to the view model is attached.
            CompoundButtonBindingAdapter.setListeners(mboundView4, null, payWay0CheckedChanged);
            CompoundButtonBindingAdapter.setListeners(mboundView5, null, payWay1CheckedChanged);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            // Visibility and text of view 11 both come from discountDesc under the same mask, so
            // they always refresh together.
            IBindingAdapter.visible(mboundView11, vmDiscountDescNotEmpty);
            TextViewBindingAdapter.setText(mboundView11, vmDiscountDescGet);
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            TextViewBindingAdapter.setText(mboundView12, vmPayAmountGet);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // The permAdapter may be null here; gvAdapter receives it as is along with the
            // constant 4.
            com.syvonia.android.binding_adapter.IBindingAdapter.gvAdapter(mboundView2, permAdapter, 4);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView3, goodsAdapter, null,
                    goodsDecoration);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            // Buttons 4 and 5 are set separately from payWay0 and payWay1; nothing in this binding
            // keeps only one of them true.
            CompoundButtonBindingAdapter.setChecked(mboundView4, vmPayWay0Get);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            // Drawables and names for both buttons change only when payWays or vm changes,
            // independent of their checked state.
            TextViewBindingAdapter.setDrawableStart(mboundView4, payWay0Drawable);
            TextViewBindingAdapter.setText(mboundView4, payWay0Name);
            TextViewBindingAdapter.setDrawableStart(mboundView5, payWay1Drawable);
            TextViewBindingAdapter.setText(mboundView5, payWay1Name);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(mboundView5, vmPayWay1Get);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            // Driven only by showEvaluate, under mask 0x1120.
            IBindingAdapter.visible(mboundView6, vmShowEvaluateGet);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            // Views 8 and 9 share mask 0x1104 so their opposite visibilities never drift apart.
            IBindingAdapter.visible(mboundView8, vmApplyAgreementGet);
            IBindingAdapter.visible(mboundView9, vmApplyAgreementNotGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each stub wraps one listener and forwards onClick to one of its methods. setValue
         * returns null for a null listener, so a stub is only handed out while it wraps a
         * listener.
         */
        private com.syvonia.android.activity.listeners.ActivityBuyVipListener value;
        public OnClickListenerImpl setValue(com.syvonia.android.activity.listeners.ActivityBuyVipListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to onVipAgreementClick; bound to view 10.
            this.value.onVipAgreementClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityBuyVipListener value;
        /**
         * Returns this so executeBindings can store the listener and take the stub in one
         * expression.
         */
        public OnClickListenerImpl1 setValue(com.syvonia.android.activity.listeners.ActivityBuyVipListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onPayClick; bound to view 12.
            this.value.onPayClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityBuyVipListener value;
        public OnClickListenerImpl2 setValue(com.syvonia.android.activity.listeners.ActivityBuyVipListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onCheckAgreementClick; bound to view 7.
            this.value.onCheckAgreementClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.ActivityBuyVipListener value;
        public OnClickListenerImpl3 setValue(com.syvonia.android.activity.listeners.ActivityBuyVipListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onBackClick; bound to view 1.
            this.value.onBackClick(arg0); 
        }
    }
}
