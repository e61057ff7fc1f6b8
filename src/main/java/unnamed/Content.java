package unnamed;

/**
 * The message categories: titles[i] names category i, entries[i] holds its texts.
 */
public class Content {
    public static String[] titles = { "رسائل حب", "حكم وأقوال" };

    public static String[][] entries = {
        {
            "أنت نور عيني وفرحة قلبي.",
            "قلبي معك أينما كنت.",
            "كل يوم أحبك أكثر من الأمس.",
            "وجودك في حياتي أجمل هدية."
        },
        {
            "من جد وجد ومن زرع حصد.",
            "الصبر مفتاح الفرج.",
            "العلم نور والجهل ظلام.",
            "خير الكلام ما قل ودل."
        }
    };
}
