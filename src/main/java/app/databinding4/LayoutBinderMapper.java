package app.databinding4;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Holds a fixed table from layout resource ids to small internal indices 1 to 101. The table is
 * built once, in the static initializer, when the class is first loaded, so every lookup sees the
 * full table. Nothing in this class changes it after that.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * The indices start at 1, not 0. SparseIntArray.get(key) returns 0 for a key it does not hold,
     * so an unmapped layout can never be read as a mapped one. Keep 0 unused if indices are
     * renumbered.
     */
    private static final int LAYOUT_ID_1 = 1;

    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_4 = 4;

    private static final int LAYOUT_ID_5 = 5;

    private static final int LAYOUT_ID_6 = 6;

    private static final int LAYOUT_ID_7 = 7;

    private static final int LAYOUT_ID_8 = 8;

    private static final int LAYOUT_ID_9 = 9;

    private static final int LAYOUT_ID_10 = 10;

    private static final int LAYOUT_ID_11 = 11;

    private static final int LAYOUT_ID_12 = 12;

    private static final int LAYOUT_ID_13 = 13;

    private static final int LAYOUT_ID_14 = 14;

    private static final int LAYOUT_ID_15 = 15;

    private static final int LAYOUT_ID_16 = 16;

    private static final int LAYOUT_ID_17 = 17;

    private static final int LAYOUT_ID_18 = 18;

    private static final int LAYOUT_ID_19 = 19;

    private static final int LAYOUT_ID_20 = 20;

    private static final int LAYOUT_ID_21 = 21;

    private static final int LAYOUT_ID_22 = 22;

    private static final int LAYOUT_ID_23 = 23;

    private static final int LAYOUT_ID_24 = 24;

    private static final int LAYOUT_ID_25 = 25;

    private static final int LAYOUT_ID_26 = 26;

    private static final int LAYOUT_ID_27 = 27;

    private static final int LAYOUT_ID_28 = 28;

    private static final int LAYOUT_ID_29 = 29;

    private static final int LAYOUT_ID_30 = 30;

    private static final int LAYOUT_ID_31 = 31;

    private static final int LAYOUT_ID_32 = 32;

    private static final int LAYOUT_ID_33 = 33;

    private static final int LAYOUT_ID_34 = 34;

    private static final int LAYOUT_ID_35 = 35;

    private static final int LAYOUT_ID_36 = 36;

    private static final int LAYOUT_ID_37 = 37;

    private static final int LAYOUT_ID_38 = 38;

    private static final int LAYOUT_ID_39 = 39;

    private static final int LAYOUT_ID_40 = 40;

    private static final int LAYOUT_ID_41 = 41;

    private static final int LAYOUT_ID_42 = 42;

    private static final int LAYOUT_ID_43 = 43;

    private static final int LAYOUT_ID_44 = 44;

    private static final int LAYOUT_ID_45 = 45;

    private static final int LAYOUT_ID_46 = 46;

    private static final int LAYOUT_ID_47 = 47;

    private static final int LAYOUT_ID_48 = 48;

    private static final int LAYOUT_ID_49 = 49;

    private static final int LAYOUT_ID_50 = 50;

    private static final int LAYOUT_ID_51 = 51;

    private static final int LAYOUT_ID_52 = 52;

    private static final int LAYOUT_ID_53 = 53;

    private static final int LAYOUT_ID_54 = 54;

    private static final int LAYOUT_ID_55 = 55;

    private static final int LAYOUT_ID_56 = 56;

    private static final int LAYOUT_ID_57 = 57;

    private static final int LAYOUT_ID_58 = 58;

    private static final int LAYOUT_ID_59 = 59;

    private static final int LAYOUT_ID_60 = 60;

    private static final int LAYOUT_ID_61 = 61;

    private static final int LAYOUT_ID_62 = 62;

    private static final int LAYOUT_ID_63 = 63;

    private static final int LAYOUT_ID_64 = 64;

    private static final int LAYOUT_ID_65 = 65;

    private static final int LAYOUT_ID_66 = 66;

    private static final int LAYOUT_ID_67 = 67;

    private static final int LAYOUT_ID_68 = 68;

    private static final int LAYOUT_ID_69 = 69;

    private static final int LAYOUT_ID_70 = 70;

    private static final int LAYOUT_ID_71 = 71;

    private static final int LAYOUT_ID_72 = 72;

    private static final int LAYOUT_ID_73 = 73;

    private static final int LAYOUT_ID_74 = 74;

    private static final int LAYOUT_ID_75 = 75;

    private static final int LAYOUT_ID_76 = 76;

    private static final int LAYOUT_ID_77 = 77;

    private static final int LAYOUT_ID_78 = 78;

    private static final int LAYOUT_ID_79 = 79;

    private static final int LAYOUT_ID_80 = 80;

    private static final int LAYOUT_ID_81 = 81;

    private static final int LAYOUT_ID_82 = 82;

    private static final int LAYOUT_ID_83 = 83;

    private static final int LAYOUT_ID_84 = 84;

    private static final int LAYOUT_ID_85 = 85;

    private static final int LAYOUT_ID_86 = 86;

    private static final int LAYOUT_ID_87 = 87;

    private static final int LAYOUT_ID_88 = 88;

    private static final int LAYOUT_ID_89 = 89;

    private static final int LAYOUT_ID_90 = 90;

    private static final int LAYOUT_ID_91 = 91;

    private static final int LAYOUT_ID_92 = 92;

    private static final int LAYOUT_ID_93 = 93;

    private static final int LAYOUT_ID_94 = 94;

    private static final int LAYOUT_ID_95 = 95;

    private static final int LAYOUT_ID_96 = 96;

    private static final int LAYOUT_ID_97 = 97;

    private static final int LAYOUT_ID_98 = 98;

    private static final int LAYOUT_ID_99 = 99;

    private static final int LAYOUT_ID_100 = 100;

    /**
     * This is the highest index and equals the 101 passed as the initial capacity of LAYOUT_IDS.
     * If layouts are added, the array still grows on its own. Raising the capacity to match only
     * avoids a resize during class loading.
     */
    private static final int LAYOUT_ID_101 = 101;

    // Maps layout resource ids to this mapper's internal layout indices.
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(101);

    static {
        // Keys are resource ids that are generated at build time, and their values are not fixed
        // in this file. SparseIntArray keeps its keys sorted and finds them by binary search, so
        // the order of these put calls does not affect lookups. Only the pairing of each layout
        // with its index matters. If the same layout is put twice, the later call replaces the
        // earlier value, and the first index becomes unreachable through this table. Each layout
        // should therefore appear once, with one index of its own.
        LAYOUT_IDS.put(R.layout.o53, LAYOUT_ID_1);
        LAYOUT_IDS.put(R.layout.zss, LAYOUT_ID_2);
        LAYOUT_IDS.put(R.layout.zhi, LAYOUT_ID_3);
        LAYOUT_IDS.put(R.layout.osu, LAYOUT_ID_4);
        LAYOUT_IDS.put(R.layout.ol2, LAYOUT_ID_5);
        LAYOUT_IDS.put(R.layout.m67, LAYOUT_ID_6);
        LAYOUT_IDS.put(R.layout.xg5, LAYOUT_ID_7);
        LAYOUT_IDS.put(R.layout.agj, LAYOUT_ID_8);
        LAYOUT_IDS.put(R.layout.f0x, LAYOUT_ID_9);
        LAYOUT_IDS.put(R.layout.ztk, LAYOUT_ID_10);
        LAYOUT_IDS.put(R.layout.qga, LAYOUT_ID_11);
        LAYOUT_IDS.put(R.layout.rav, LAYOUT_ID_12);
        LAYOUT_IDS.put(R.layout.qzr, LAYOUT_ID_13);
        LAYOUT_IDS.put(R.layout.p7a, LAYOUT_ID_14);
        LAYOUT_IDS.put(R.layout.jne, LAYOUT_ID_15);
        LAYOUT_IDS.put(R.layout.r93, LAYOUT_ID_16);
        LAYOUT_IDS.put(R.layout.s0q, LAYOUT_ID_17);
        LAYOUT_IDS.put(R.layout.xsa, LAYOUT_ID_18);
        LAYOUT_IDS.put(R.layout.vkj, LAYOUT_ID_19);
        LAYOUT_IDS.put(R.layout.pq4, LAYOUT_ID_20);
        LAYOUT_IDS.put(R.layout.e8z, LAYOUT_ID_21);
        LAYOUT_IDS.put(R.layout.uhf, LAYOUT_ID_22);
        LAYOUT_IDS.put(R.layout.zl5, LAYOUT_ID_23);
        LAYOUT_IDS.put(R.layout.fou, LAYOUT_ID_24);
        LAYOUT_IDS.put(R.layout.t4c, LAYOUT_ID_25);
        LAYOUT_IDS.put(R.layout.vv1, LAYOUT_ID_26);
        LAYOUT_IDS.put(R.layout.mly, LAYOUT_ID_27);
        LAYOUT_IDS.put(R.layout.bvw, LAYOUT_ID_28);
        LAYOUT_IDS.put(R.layout.pbm, LAYOUT_ID_29);
        LAYOUT_IDS.put(R.layout.is9, LAYOUT_ID_30);
        LAYOUT_IDS.put(R.layout.bq9, LAYOUT_ID_31);
        LAYOUT_IDS.put(R.layout.npe, LAYOUT_ID_32);
        LAYOUT_IDS.put(R.layout.uea, LAYOUT_ID_33);
        LAYOUT_IDS.put(R.layout.f7c, LAYOUT_ID_34);
        LAYOUT_IDS.put(R.layout.wt5, LAYOUT_ID_35);
        LAYOUT_IDS.put(R.layout.gtm, LAYOUT_ID_36);
        LAYOUT_IDS.put(R.layout.fjq, LAYOUT_ID_37);
        LAYOUT_IDS.put(R.layout.gbo, LAYOUT_ID_38);
        LAYOUT_IDS.put(R.layout.hyy, LAYOUT_ID_39);
        LAYOUT_IDS.put(R.layout.wjx, LAYOUT_ID_40);
        LAYOUT_IDS.put(R.layout.onv, LAYOUT_ID_41);
        LAYOUT_IDS.put(R.layout.bbe, LAYOUT_ID_42);
        LAYOUT_IDS.put(R.layout.tzd, LAYOUT_ID_43);
        LAYOUT_IDS.put(R.layout.fid, LAYOUT_ID_44);
        LAYOUT_IDS.put(R.layout.v7e, LAYOUT_ID_45);
        LAYOUT_IDS.put(R.layout.lpz, LAYOUT_ID_46);
        LAYOUT_IDS.put(R.layout.b6f, LAYOUT_ID_47);
        LAYOUT_IDS.put(R.layout.j6e, LAYOUT_ID_48);
        LAYOUT_IDS.put(R.layout.nf3, LAYOUT_ID_49);
        LAYOUT_IDS.put(R.layout.x44, LAYOUT_ID_50);
        LAYOUT_IDS.put(R.layout.dz, LAYOUT_ID_51);
        LAYOUT_IDS.put(R.layout.ae2, LAYOUT_ID_52);
        LAYOUT_IDS.put(R.layout.z1o, LAYOUT_ID_53);
        LAYOUT_IDS.put(R.layout.xhz, LAYOUT_ID_54);
        LAYOUT_IDS.put(R.layout.us7, LAYOUT_ID_55);
        LAYOUT_IDS.put(R.layout.ka9, LAYOUT_ID_56);
        LAYOUT_IDS.put(R.layout.zwi, LAYOUT_ID_57);
        LAYOUT_IDS.put(R.layout.v5g, LAYOUT_ID_58);
        LAYOUT_IDS.put(R.layout.gig, LAYOUT_ID_59);
        LAYOUT_IDS.put(R.layout.ock, LAYOUT_ID_60);
        LAYOUT_IDS.put(R.layout.zo0, LAYOUT_ID_61);
        LAYOUT_IDS.put(R.layout.u8c, LAYOUT_ID_62);
        LAYOUT_IDS.put(R.layout.i90, LAYOUT_ID_63);
        LAYOUT_IDS.put(R.layout.x2r, LAYOUT_ID_64);
        LAYOUT_IDS.put(R.layout.hxa, LAYOUT_ID_65);
        LAYOUT_IDS.put(R.layout.vab, LAYOUT_ID_66);
        LAYOUT_IDS.put(R.layout.yt6, LAYOUT_ID_67);
        LAYOUT_IDS.put(R.layout.doq, LAYOUT_ID_68);
        LAYOUT_IDS.put(R.layout.eto, LAYOUT_ID_69);
        LAYOUT_IDS.put(R.layout.esf, LAYOUT_ID_70);
        LAYOUT_IDS.put(R.layout.kkr, LAYOUT_ID_71);
        LAYOUT_IDS.put(R.layout.taz, LAYOUT_ID_72);
        LAYOUT_IDS.put(R.layout.se5, LAYOUT_ID_73);
        LAYOUT_IDS.put(R.layout.t5n, LAYOUT_ID_74);
        LAYOUT_IDS.put(R.layout.olm, LAYOUT_ID_75);
        LAYOUT_IDS.put(R.layout.wsi, LAYOUT_ID_76);
        LAYOUT_IDS.put(R.layout.qu8, LAYOUT_ID_77);
        LAYOUT_IDS.put(R.layout.q54, LAYOUT_ID_78);
        LAYOUT_IDS.put(R.layout.uow, LAYOUT_ID_79);
        LAYOUT_IDS.put(R.layout.bti, LAYOUT_ID_80);
        LAYOUT_IDS.put(R.layout.hgc, LAYOUT_ID_81);
        LAYOUT_IDS.put(R.layout.mwy, LAYOUT_ID_82);
        LAYOUT_IDS.put(R.layout.bkt, LAYOUT_ID_83);
        LAYOUT_IDS.put(R.layout.jxx, LAYOUT_ID_84);
        LAYOUT_IDS.put(R.layout.b_6, LAYOUT_ID_85);
        LAYOUT_IDS.put(R.layout.rwe, LAYOUT_ID_86);
        LAYOUT_IDS.put(R.layout.u1f, LAYOUT_ID_87);
        LAYOUT_IDS.put(R.layout.wvj, LAYOUT_ID_88);
        LAYOUT_IDS.put(R.layout.og7, LAYOUT_ID_89);
        LAYOUT_IDS.put(R.layout.lj8, LAYOUT_ID_90);
        LAYOUT_IDS.put(R.layout.pss, LAYOUT_ID_91);
        LAYOUT_IDS.put(R.layout.knb, LAYOUT_ID_92);
        LAYOUT_IDS.put(R.layout.z28, LAYOUT_ID_93);
        LAYOUT_IDS.put(R.layout.yq3, LAYOUT_ID_94);
        LAYOUT_IDS.put(R.layout.c2b, LAYOUT_ID_95);
        LAYOUT_IDS.put(R.layout.qyg, LAYOUT_ID_96);
        LAYOUT_IDS.put(R.layout.yar, LAYOUT_ID_97);
        LAYOUT_IDS.put(R.layout.qso, LAYOUT_ID_98);
        LAYOUT_IDS.put(R.layout.nwq, LAYOUT_ID_99);
        LAYOUT_IDS.put(R.layout.lx_, LAYOUT_ID_100);
        // The last entry must stay inside the static block. A put placed anywhere else would run
        // only when its code path runs, and lookups made before then would return 0 for that
        // layout.
        LAYOUT_IDS.put(R.layout.bv8, LAYOUT_ID_101);
    }

}
