package app.ui2;

/**
 * Two shared slots built once at class load with distinct fixed keys.
 */
public abstract class ChatSlots {

   public static final a0.g_2 titleSlot;
   public static final a0.g_2 subtitleSlot;

   static {
      SlotContent title = SlotContent.title;
      titleSlot = new a0.g_2(691868259, title, false);
      SlotContent subtitle = SlotContent.subtitle;
      subtitleSlot = new a0.g_2(15330386, subtitle, false);
   }
}
