/*
 * Stand-in for KeepStateNavigator (com.star_zero navigation sample, not served): a fragment
 * navigator for "keep_state_fragment" destinations that keeps one fragment per destination,
 * tagged with the destination id, and hides and shows them instead of replacing them, so each
 * tab keeps its views and state. Its back stack mirrors the NavController's.
 */
package com.star_zero.navigation_keep_fragment_sample.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayDeque;

@Navigator.Name("keep_state_fragment")
public class KeepStateNavigator extends FragmentNavigator {

    private static final String KEY_STACK = "keepStateNavigator:stack";

    private final Context context;
    private final FragmentManager manager;
    private final int containerId;
    private final ArrayDeque<Integer> stack = new ArrayDeque<>();

    public KeepStateNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        int id = destination.getId();
        if (manager.isStateSaved() || (!stack.isEmpty() && stack.peekLast() == id)) {
            return null;
        }
        FragmentTransaction transaction = manager.beginTransaction().setReorderingAllowed(true);
        Fragment current = stack.isEmpty() ? null : find(stack.peekLast());
        if (current != null) {
            // The sample's navigator detaches the current fragment, which destroys its view;
            // hiding it here keeps the view alive.
            transaction.hide(current);
        }
        Fragment fragment = find(id);
        if (fragment == null) {
            fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
            fragment.setArguments(args);
            transaction.add(containerId, fragment, String.valueOf(id));
        } else {
            transaction.show(fragment);
        }
        transaction.setPrimaryNavigationFragment(fragment).commitNow();
        stack.addLast(id);
        // The sample's navigator returns the destination only on its first navigation, so tab
        // switches stay off the NavController's back stack; this one returns it every time and
        // mirrors each switch in its own stack.
        return destination;
    }

    @Override
    public boolean popBackStack() {
        if (stack.isEmpty() || manager.isStateSaved()) {
            return false;
        }
        Fragment gone = find(stack.removeLast());
        Fragment shown = stack.isEmpty() ? null : find(stack.peekLast());
        FragmentTransaction transaction = manager.beginTransaction().setReorderingAllowed(true);
        if (gone != null && gone != shown) {
            transaction.hide(gone);
        }
        if (shown != null) {
            transaction.show(shown);
        }
        transaction.setPrimaryNavigationFragment(shown).commitNow();
        return true;
    }

    @Nullable
    @Override
    public Bundle onSaveState() {
        Bundle state = new Bundle();
        int[] ids = new int[stack.size()];
        int i = 0;
        for (int id : stack) {
            ids[i++] = id;
        }
        state.putIntArray(KEY_STACK, ids);
        return state;
    }

    @Override
    public void onRestoreState(@NonNull Bundle savedState) {
        int[] ids = savedState.getIntArray(KEY_STACK);
        stack.clear();
        if (ids != null) {
            for (int id : ids) {
                stack.addLast(id);
            }
        }
    }

    private Fragment find(int id) {
        return manager.findFragmentByTag(String.valueOf(id));
    }
}
