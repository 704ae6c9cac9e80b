/*
 * Fills annotated view-model fields by reflection: inject walks the target's class chain, picks
 * the app-wide provider for @GVM and the owner's provider for the given scope annotation, and sets
 * each field to provider.get of the field's type. injectActivity and injectFragment only choose
 * the owner and the annotation.
 */
package net.torvetor.framework.base;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.FVM;
import net.torvetor.framework.annotation.GVM;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Fills the fields marked @GVM (from one store for the whole app), @AVM and @FVM (from the given
 * owner, the activity or the fragment). Fields of the class and its own superclasses are looked at,
 * up to the android/androidx classes.
 */
final class ViewModels {
    private static final ViewModelStore GLOBAL_STORE = new ViewModelStore();

    private ViewModels() {
    }

    @SuppressWarnings("unchecked")
    static void inject(Object target, Application app, ViewModelStoreOwner owner, Class<? extends Annotation> local) {
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(app);
        ViewModelProvider global = new ViewModelProvider(GLOBAL_STORE, factory);
        ViewModelProvider scoped = new ViewModelProvider(owner.getViewModelStore(), factory);
        // Walks up from the runtime class and stops at the first android., androidx. or java.
        // class: for a subclass of BaseActivity this scans the subclass, BaseActivity and
        // BasicActivity, then stops at AppCompatActivity.
        for (Class<?> c = target.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // A field with both @GVM and the scope annotation gets the global instance; a
                // field of the other scope, such as @FVM in an activity, is skipped.
                ViewModelProvider provider = field.isAnnotationPresent(GVM.class) ? global
                        : field.isAnnotationPresent(local) ? scoped : null;
                if (provider == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(target, provider.get((Class<? extends ViewModel>) field.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    static void injectActivity(BasicActivity activity) {
        inject(activity, activity.getApplication(), activity, AVM.class);
    }

    static void injectFragment(androidx.fragment.app.Fragment fragment) {
        inject(fragment, fragment.requireActivity().getApplication(), fragment, FVM.class);
    }

    private static boolean isPlatform(Class<?> c) {
        String n = c.getName();
        return n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java.");
    }
}
