package app.profile.model;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ProfileGroup {

    public int rank, weight;

    public List<Attribute> attributes;

    public Segment header;

    public Annotations details;

    public ColorSettings metrics;

    public static class ColorSettings {

        
        public int alpha, red, green, blue, hue, saturation, brightness, gamma, contrast;

        public int getAlpha() {
           
            return alpha;
        }
        public void setAlpha(int alpha) {
           
            this.alpha = alpha;
        }
        public int getBrightness() {
           
            return brightness;
        }
        public void setBrightness(int brightness) {
           
            this.brightness = brightness;
        }

        public int getGreen() {
            return green;
        }

        public int getContrast() {
            return contrast;
        }

        public void setContrast(int contrast) {
           
            this.contrast = contrast;
        }

        public int getGamma() {
           
            return gamma;
        }

        public void setGamma(int gamma) {
           
            this.gamma = gamma;
        }

        public void setHue(int hue) {
           
            this.hue = hue;
        }

        public int getSaturation() {
           
            return saturation;
        }

        public void setSaturation(int saturation) {
           
            this.saturation = saturation;
        }

        public void setBlue(int blue) {
           
            this.blue = blue;
        }

        public void setGreen(int green) {
           
            this.green = green;
        }

        public void setRed(int red) {
           
            this.red =red;
        }

        public int getRed() {
            return red;
        }

        public int getHue() {
            return hue;
        }

        public int getBlue() {
            return blue;
        }

    }

    public static class Segment {

        public String label;

        public int start, end, count;

        public String getLabel() {
           
            return label;
        }

        public void setLabel(String label) {
           
            this.label = label;
        }

        public int getStart() {
           
            return start;
        }

        public int getEnd() {
            return end;
        }

        public void setStart(int start) {
           
            this.start = start;
        }

        public int getCount() {
            return count;
        }

        public void setEnd(int end) {
           
            this.end = end;
        }

        public void setCount(int count) {
           
            this.count = count;
        }

    }

    public static class Attribute {

        public String value, unit;

        public String type;

        public Attribute(String value, String unit) {
           
            this.type = StringDecrypt.decrypt2(new byte[]{ }, 219);
            this.value = value;
            this.unit = unit;

        }

        public String getValue() {
           
            return value;
        }

        public boolean isPrimaryType() {
            return StringDecoder.decodeBytes(new byte[]{ }, 59).equalsIgnoreCase(type);
        }

        public boolean isSecondaryType() {
            return StringDecrypt.decrypt2(new byte[]{ }, 49).equalsIgnoreCase(type);
        }

        public boolean isTertiaryType() {
            return StringDecoder.decodeBytes(new byte[]{ }, 253).equalsIgnoreCase(type);
        }

        public String getUnit() {
           
            return unit;
        }

        public Attribute(String value, String unit, String type) {

            // default type, replaced by the given one below
            this.type = StringDecoder.decodeBytes(new byte[]{ }, 72);
            this.value = value;
            this.unit = unit;
            this.type = type;
        }

    }

    public static class Annotations {

        public String code, description, tag, kind, subtitle, footer, caption, extra, hint, comment, note, remark, badge;

        public String getCode() {
            return code;
        }

        public void setDescription(String description) {
           
            this.description = description;
        }

        public void setFooter(String footer) {
           
            this.footer = footer;
        }

        public void setNote(String note) {
           
            this.note = note;
        }

        public String getTag() {
           
            return tag;
        }

        public String getNote() {

            return note;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getBadge() {
            return badge;
        }

        public void setExtra(String extra) {
           
            this.extra = extra;
        }

        public void setRemark(String remark) {
           
            this.remark = remark;
        }

        public void setCode(String code) {

            this.code = code;

        }

        public void setCaption(String caption) {

            this.caption = caption;
        }

        public void setBadge(String badge) {

            this.badge = badge;
        }

        public String getDescription() {

            return description;
        }

        public void setHint(String hint) {

            this.hint = hint;
        }

        public void setSubtitle(String subtitle) {

            this.subtitle = subtitle;
        }

        public String getComment() {

            return comment;
        }

        public void setTag(String tag) {
           
            this.tag = tag;
        }

        public void setComment(String comment) {

            this.comment = comment;
        }

        public String getExtra() {
          
            return extra;
        }

        public String getCaption() {

            return caption;
        }

        public String getRemark() {

            return remark;
        }

        public void setKind(String kind) {

            this.kind = kind;
        }

        public String getFooter() {

            return footer;
        }

        public String getKind() {

            return kind;
        }

        public String getHint() {

            return hint;

        }

    }

    public int getRank() {

        return rank;
    }

    /**
     * @param rank the rank to set
     */
    public void setRank(int rank) {

        this.rank = rank;
    }

    /**
     * @return the header
     */
    public Segment getHeader() {

        return header;
    }

    /**
     * @param header the header to set
     */
    public void setHeader(Segment header) {

        this.header = header;
    }

    /**
     * @return the attributes
     */
    public List<Attribute> getAttributes() {

        return attributes;
    }

    /**
     * @param attribute the attribute to add
     */
    public void addAttribute(Attribute attribute) {

        if (attribute != null) {

            if (attributes == null) {

                attributes = new ArrayList<Attribute>();
            }

            attributes.add(attribute);
        }
    }

    public Annotations getDetails() {
        return details;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public ColorSettings getMetrics() {
        return metrics;
    }

    public void setDetails(Annotations details) {

        this.details = details;
    }

    public void setMetrics(ColorSettings metrics) {

        this.metrics = metrics;
    }

}
