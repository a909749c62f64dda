package app.databinding4;

import android.mhlife.bigver.R;

import androidx.databinding.DataBinderMapper;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import java.util.HashMap;

public class AdTemplateView extends DataBinderMapper{
    private static final int FIRST_LAYOUT = 1;

    // Maps layout tags to their layout resource ids
    public static class Companion{
        public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(101);

        static {
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 76), R.layout.o53);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 215), R.layout.zss);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 146), R.layout.zhi);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 2), R.layout.osu);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 53), R.layout.ol2);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 29), R.layout.m67);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 40), R.layout.xg5);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 195), R.layout.agj);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 83), R.layout.f0x);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 246), R.layout.ztk);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 102), R.layout.qga);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 83), R.layout.rav);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 100), R.layout.qzr);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 182), R.layout.p7a);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 158), R.layout.jne);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 167), R.layout.r93);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 142), R.layout.s0q);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 175), R.layout.xsa);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 86), R.layout.vkj);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 115), R.layout.pq4);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 234), R.layout.e8z);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 78), R.layout.uhf);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 58), R.layout.zl5);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 49), R.layout.fou);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 4), R.layout.t4c);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 232), R.layout.vv1);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 169), R.layout.mly);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 175), R.layout.bvw);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 7), R.layout.pbm);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 171), R.layout.is9);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 246), R.layout.bq9);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 13), R.layout.npe);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 220), R.layout.uea);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 183), R.layout.f7c);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 125), R.layout.wt5);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 197), R.layout.gtm);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 93), R.layout.fjq);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 201), R.layout.gbo);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 105), R.layout.hyy);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 188), R.layout.wjx);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 32), R.layout.onv);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 99), R.layout.bbe);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 225), R.layout.tzd);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 218), R.layout.fid);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 239), R.layout.v7e);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 90), R.layout.lpz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 175), R.layout.b6f);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 91), R.layout.j6e);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 10), R.layout.nf3);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 72), R.layout.x44);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 36), R.layout.dz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 132), R.layout.ae2);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 120), R.layout.z1o);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 231), R.layout.xhz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 221), R.layout.us7);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 48), R.layout.ka9);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 182), R.layout.zwi);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 175), R.layout.v5g);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 155), R.layout.gig);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 5), R.layout.ock);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 70), R.layout.zo0);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 237), R.layout.u8c);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 196), R.layout.i90);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 178), R.layout.x2r);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 247), R.layout.hxa);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 7), R.layout.vab);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 154), R.layout.yt6);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 227), R.layout.doq);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 52), R.layout.eto);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 163), R.layout.esf);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 234), R.layout.kkr);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 48), R.layout.taz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 76), R.layout.se5);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 104), R.layout.t5n);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 34), R.layout.olm);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 99), R.layout.wsi);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 213), R.layout.qu8);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 83), R.layout.q54);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 174), R.layout.uow);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 87), R.layout.bti);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 69), R.layout.hgc);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 6), R.layout.mwy);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 104), R.layout.bkt);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 164), R.layout.jxx);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 88), R.layout.b_6);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 134), R.layout.rwe);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 154), R.layout.u1f);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 67), R.layout.wvj);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 63), R.layout.og7);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 164), R.layout.lj8);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 246), R.layout.pss);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 46), R.layout.knb);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 168), R.layout.z28);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 161), R.layout.yq3);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 83), R.layout.c2b);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 81), R.layout.qyg);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 35), R.layout.yar);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 49), R.layout.qso);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 51), R.layout.nwq);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 71), R.layout.lx_);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 146), R.layout.bv8);
        }
    }
}
