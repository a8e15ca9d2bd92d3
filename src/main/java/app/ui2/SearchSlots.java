package app.ui2;

/**
 * Two shared slots built once at class load with distinct fixed keys.
 */
public abstract class SearchSlots {

   public static final a0.g_2 iconSlot;
   public static final a0.g_2 labelSlot;

   static {
      SlotContent icon = SlotContent.icon;
      iconSlot = new a0.g_2(858235894, icon, false);
      SlotContent label = SlotContent.label;
      labelSlot = new a0.g_2(1345589543, label, false);
   }
}
