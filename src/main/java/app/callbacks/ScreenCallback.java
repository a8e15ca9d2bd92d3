/*
 * Dispatches one navigation callback whose fields mean different things by kind. The no-argument
 * call finishes the owner as a highlights screen. The one-argument call casts its value according
 * to kind, so an owner, target or value of the wrong type fails with a ClassCastException.
 */
package app.callbacks;

import com.ixnora.home.activity.HighlightsActivity;
import com.ixnora.home.activity.SettingActivity;

import app.settings.SettingsViewModel;
import app.ui2.RouteTarget;
import app.ui2.SettingsCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The screens' navigation callbacks, by kind: 18 leaves the highlights screen, 19 switches its
 * route, 23 shows a settings category.
 */
public final class ScreenCallback implements Function0<Unit>, Function1<Object, Unit> {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ScreenCallback(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        ((HighlightsActivity) this.owner).finish();
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object value) {
        // Only 19 is tested, so any other kind is handled as a settings category, with owner taken
        // as the view model.
        if (this.kind == 19) {
            ((HighlightsActivity) this.target).setCurrentRoute((RouteTarget) value);
        } else {
            SettingsCategory category = (SettingsCategory) value;
            ((SettingsViewModel) this.owner).select(category);
            SettingActivity.Companion.setSharedValue(category);
        }
        return Unit.INSTANCE;
    }
}
