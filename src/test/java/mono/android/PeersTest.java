/*
 * Checks each Java peer class listed in PEERS by reflection under Robolectric. Loading a class
 * must produce a Runtime.Registration whose managed type matches the table. Its method list must
 * name exactly the class's declared native methods, each with its JNI signature. Then every public
 * constructor is called with arguments picked by parameter type, and TypeManager must hold one
 * activation for the new instance. That activation names the peer's own managed type, the managed
 * parameter signature joined with ':' and the very arguments passed. MANAGED and the per-peer
 * values map use the same keys, so both lookups must cover every constructor parameter type.
 */
package mono.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.woxthebox.draglistview.DragItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric provides the Android superclasses of the peers and the application Context that
 * RuntimeEnvironment returns.
 */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    // Each peer and the managed type it registers and activates. Bases and the subclasses over
    // them are both here, so constructing a subclass shows that only its own type is activated.
    private static final String[][] PEERS = {
        {"corefragments.BaseFragment", "ZalvaZo.Core.Fragments.BaseFragment`1, ZalvaZo"},
        {"crc64deeda282787f209b.BaseDialogFragment_1", "ZalvaZo.Core.Fragments.BaseDialogFragment`1, ZalvaZo"},
        {"crc64e5f943c73732dab9.DashboardDialogBasicView_1", "ZalvaZo.Fragments.Dashboard.DashboardDialogBasicView`1, ZalvaZo"},
        {"puzzleviews.BasePuzzleView", "ZalvaZo.Fragments.PuzzleViews.BasePuzzleView, ZalvaZo"},
        {"zalvazo.fragments.dashboard.dialog.SettingBaseDialogView", "ZalvaZo.Fragments.Dashboard.Dialog.DashboardTypicalDialogView, ZalvaZo"},
        {"SettingCrosswordView", "ZalvaZo.Fragments.Settings.SettingCrosswordView, ZalvaZo"},
        {"SettingDefaultView", "ZalvaZo.Fragments.Settings.SettingDefaultView, ZalvaZo"},
        {"SettingScanwordView", "ZalvaZo.Fragments.Settings.SettingScanwordView, ZalvaZo"},
        {"SettingTrueOrLieView", "ZalvaZo.Fragments.Settings.SettingTrueOrLieView, ZalvaZo"},
        {"zalvazo.fragments.dashboard.dialog.DashboardAttentionDialogView", "ZalvaZo.Fragments.Dashboard.Dialog.DashboardAttentionDialogView, ZalvaZo"},
        {"zalvazo.fragments.dashboard.dialog.ChangeCounterView", "ZalvaZo.Fragments.Dashboard.Dialog.ChangeCounterView, ZalvaZo"},
        {"zalvazo.fragments.dashboard.dialog.DashboardChooseWheelView", "ZalvaZo.Fragments.Dashboard.Dialog.DashboardChooseWheelView, ZalvaZo"},
        {"zalvazo.fragments.dashboard.dialog.DashboardNewsView", "ZalvaZo.Fragments.Dashboard.Dialog.DashboardNewsView, ZalvaZo"},
        {"zalvazo.fragments.dashboard.dialog.DialogChooseGameQuestionView", "ZalvaZo.Fragments.Dashboard.Dialog.DialogChooseGameQuestionView, ZalvaZo"},
        {"zalvazo.fragments.DashboardChooseGameView", "ZalvaZo.Fragments.Dashboard.DashboardChooseGameView, ZalvaZo"},
        {"sollevia.DashboardMenuView", "ZalvaZo.Fragments.Dashboard.DashboardMenuView, ZalvaZo"},
        {"zalvazo.fragments.CrosswordMenuLeft", "ZalvaZo.Fragments.CrosswordMenuLeft, ZalvaZo"},
        {"zalvazo.fragments.CrosswordMenuRight", "ZalvaZo.Fragments.CrosswordMenuRight, ZalvaZo"},
        {"zalvazo.fragments.CrosswordPuzzleView", "ZalvaZo.Fragments.Crossword.CrosswordPuzzleView, ZalvaZo"},
        {"zalvazo.fragments.TrueOrLieView", "ZalvaZo.Fragments.Crossword.TrueOrLieView, ZalvaZo"},
        {"zenlador.ChooseOfflineItemHolder", "ZalvaZo.Holders.ChooseOfflineItemHolder, ZalvaZo"},
        {"zenlador.ChooseOnlineItemHolder", "ZalvaZo.Holders.ChooseOnlineItemHolder, ZalvaZo"},
        {"zenlador.PuzzleDragItem", "ZalvaZo.Holders.PuzzleDragItem, ZalvaZo"},
        {"pelvoza.WrapContentLinearLayoutManage", "ZalvaZo.LayoutMangers.WrapContentLinearLayoutManage, ZalvaZo"},
        {"quanelix.CustomLinearLayoutAdapter", "ZalvaZo.Helpers.CustomLinearLayoutAdapter, ZalvaZo"},
        {"mono.com.woxthebox.draglistview.BoardView_BoardListenerImplementor", "Com.Woxthebox.Draglistview.BoardView+IBoardListenerImplementor, CrossPuzzle"},
        {"zalvazo.fragments.CrosswordMainView", "ZalvaZo.Fragments.CrosswordMainView, ZalvaZo"},
        {"mono.org.akop.ararat.view.CrosswordView_OnLongPressListenerImplementor", "Org.Akop.Ararat.View.CrosswordView+IOnLongPressListenerImplementor, CrosswordLib"},
        {"mono.org.akop.ararat.view.CrosswordView_OnSelectionChangeListenerImplementor", "Org.Akop.Ararat.View.CrosswordView+IOnSelectionChangeListenerImplementor, CrosswordLib"},
        {"mono.org.akop.ararat.view.CrosswordView_OnStateChangeListenerImplementor", "Org.Akop.Ararat.View.CrosswordView+IOnStateChangeListenerImplementor, CrosswordLib"},
        {"mono.peldelio.library.LuckyWheelView_LuckyRoundItemSelectedListenerImplementor", "Peldelio.Library.LuckyWheelView+ILuckyRoundItemSelectedListenerImplementor, LuckyWheel"},
        {"mono.peldelio.library.PielView_PieRotateListenerImplementor", "Peldelio.Library.PielView+IPieRotateListenerImplementor, LuckyWheel"},
    };

    // How the peers' constructor signatures name each Java parameter type on the managed side.
    private static final Map<Class<?>, String> MANAGED = Map.of(
        int.class, "System.Int32, mscorlib",
        boolean.class, "System.Boolean, mscorlib",
        Context.class, "Android.Content.Context, Mono.Android",
        AttributeSet.class, "Android.Util.IAttributeSet, Mono.Android",
        View.class, "Android.Views.View, Mono.Android");

    @Test
    public void eachPeerRegistersWhenLoadedAndActivatesOnlyItsOwnTypeOncePerConstruction() throws Exception {
        // The same application object is passed to every Context parameter and is used to build
        // the View argument, so the activation args can be compared element by element.
        Context context = RuntimeEnvironment.getApplication();
        for (String[] peer : PEERS) {
            // Class.forName with one argument also initializes the class and runs its static
            // initializer before Runtime.registration is asked; a name not on the classpath throws
            // and fails the test.
            Class<?> type = Class.forName(peer[0]);
            Runtime.Registration registration = Runtime.registration(type);
            // The peer's Java name is the assertion message, so a failure says which row of PEERS
            // broke.
            assertEquals(peer[0], peer[1], registration.managedType);
            // The method table lists exactly the class's n_ natives, each with its JNI signature.
            TreeSet<String> natives = new TreeSet<>();
            // getDeclaredMethods leaves out inherited methods, so a subclass is expected to list
            // only the natives it declares itself, not its base peer's.
            for (Method method : type.getDeclaredMethods()) {
                if (Modifier.isNative(method.getModifiers())) {
                    // Builds the entry as name, colon and the JNI descriptor; for example, a
                    // native taking an int and returning void becomes "name:(I)V".
                    StringBuilder jni = new StringBuilder(method.getName()).append(":(");
                    for (Class<?> param : method.getParameterTypes()) {
                        jni.append(jni(param));
                    }
                    // Both sides are TreeSets, so declaration order, listing order and repeated
                    // entries do not affect the comparison.
                    natives.add(jni.append(')').append(jni(method.getReturnType())).toString());
                }
            }
            TreeSet<String> listed = new TreeSet<>();
            // Entries are newline-separated and empty ones, such as the piece after a trailing
            // newline, are skipped.
            for (String entry : registration.methods.split("\n")) {
                if (!entry.isEmpty()) {
                    // Only the first two colon-separated fields are kept, so "n_x:(I)V:more" is
                    // compared as "n_x:(I)V"; an entry with no colon throws
                    // ArrayIndexOutOfBoundsException here.
                    String[] fields = entry.split(":");
                    listed.add(fields[0] + ":" + fields[1]);
                }
            }
            assertEquals(peer[0], natives, listed);

            // A drag item inflates its int argument as a layout; the others take it as a plain int.
            Map<Class<?>, Object> values = Map.of(
                int.class, DragItem.class.isAssignableFrom(type) ? android.R.layout.simple_list_item_1 : 1,
                boolean.class, true,
                Context.class, context,
                AttributeSet.class, Robolectric.buildAttributeSet().build(),
                View.class, new View(context));
            // getConstructors returns only public constructors; each one is run and checked on its
            // own.
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                Object[] args = new Object[params.length];
                StringJoiner signature = new StringJoiner(":");
                for (int i = 0; i < params.length; i++) {
                    // A parameter type missing from values gets a null argument, and MANAGED.get
                    // gives null, which StringJoiner writes as the text "null".
                    args[i] = values.get(params[i]);
                    // The parts are joined with ':', so a (Context, AttributeSet) constructor must
                    // be recorded as the Context entry, a colon, then the IAttributeSet entry.
                    signature.add(MANAGED.get(params[i]));
                }
                // An exception thrown inside the constructor comes out wrapped in
                // InvocationTargetException and fails the test.
                Object instance = constructor.newInstance(args);
                List<TypeManager.Activation> activations = TypeManager.activationsOf(instance);
                // Exactly one activation per instance: a subclass constructor that chains to a
                // base peer's constructor must not also add an activation for the base type.
                assertEquals(constructor.toString(), 1, activations.size());
                assertEquals(peer[1], activations.get(0).managedType);
                assertEquals(signature.toString(), activations.get(0).signature);
                // assertArrayEquals compares with equals, so the recorded args must hold the same
                // Context, View and values that were passed in, in parameter order.
                assertArrayEquals(args, activations.get(0).args);
            }
        }
    }

    /**
     * Gives the JNI descriptor for a parameter or return type. Only int, boolean, float and void
     * get primitive codes, so the natives checked here must use only those primitives.
     */
    private static String jni(Class<?> type) {
        if (type == int.class) {
            return "I";
        }
        if (type == boolean.class) {
            return "Z";
        }
        if (type == float.class) {
            return "F";
        }
        if (type == void.class) {
            return "V";
        }
        // Reference types become L plus the binary name with slashes, e.g. android.os.Bundle
        // becomes "Landroid/os/Bundle;"; a nested type keeps the '$' that getName gives it.
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
