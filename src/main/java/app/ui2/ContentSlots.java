package app.ui2;

/**
 * Holds one shared slot per screen area, each built once at class load from a fixed int key, a
 * content object and false. The keys are all distinct within this class.
 */
public abstract class ContentSlots {

   public static final a0.g_2 homeSlot;
   public static final a0.g_2 archiveSlot;
   public static final a0.g_2 cardSlot;
   public static final a0.g_2 feedSlot;
   public static final a0.g_2 trendSlot;
   public static final a0.g_2 settingsSlot;
   public static final a0.g_2 tabSlot;
   public static final a0.g_2 menuSlot;
   public static final a0.g_2 dialogSlot;
   public static final a0.g_2 noticeSlot;
   public static final a0.g_2 footerSlot;

   static {
      SlotContent home = SlotContent.home;
      homeSlot = new a0.g_2(-1128224495, home, false);
      SlotContent archive = SlotContent.archive;
      archiveSlot = new a0.g_2(-72092621, archive, false);
      SlotContent card = SlotContent.card;
      cardSlot = new a0.g_2(-591221534, card, false);
      SlotContent feed = SlotContent.feed;
      feedSlot = new a0.g_2(-962765159, feed, false);
      SlotContent trend = SlotContent.trend;
      trendSlot = new a0.g_2(862218970, trend, false);
      // settingsSlot is the only slot here built from TextButtonContent.content instead of a
      // SlotContent value.
      TextButtonContent content = TextButtonContent.content;
      settingsSlot = new a0.g_2(-1062315837, content, false);
      SlotContent tab = SlotContent.tab;
      tabSlot = new a0.g_2(1179670013, tab, false);
      SlotContent menu = SlotContent.menu;
      menuSlot = new a0.g_2(342774282, menu, false);
      SlotContent dialog = SlotContent.dialog;
      dialogSlot = new a0.g_2(2012029591, dialog, false);
      SlotContent notice = SlotContent.notice;
      noticeSlot = new a0.g_2(-608359872, notice, false);
      SlotContent footer = SlotContent.footer;
      footerSlot = new a0.g_2(1555056883, footer, false);
   }
}
