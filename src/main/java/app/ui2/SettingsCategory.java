/*
 * Thirteen settings categories, each carrying an integer titleResId. Ordinals follow declaration
 * order, from Main 0 to Misc 12, so inserting a constant shifts every later ordinal.
 */
package app.ui2;

public enum SettingsCategory {
   Main(2131886826),
   Ui(2131886806),
   Toolbar(2131886798),
   Behavior(2131886727),
   Gesture(2131886607),
   Backup(2131886734),
   StartControl(2131886795),
   DataControl(2131886730),
   UserAgent(2131886811),
   Search(2131886786),
   About(2131886863),
   ChatGPT(2131886728),
   Misc(2131886415);

   public final int titleResId;

   SettingsCategory(int textResId) {
      this.titleResId = textResId;
   }
}
