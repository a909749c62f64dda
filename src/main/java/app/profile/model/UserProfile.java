package app.profile.model;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

public class UserProfile {

	public String fullName, lastName, middleName, firstName, nickname, referenceId;
	public String title, jobTitle, suffix, prefix, honorific;
	public String emailAddress, website;
	public String streetLine, region, city, postalCode;
	public String phoneNumber, mobile, fax;
	public String locale;
	public String organization;
	public String departmentName;
	public String notes;
	public String timezone;
	public String secondary, tertiary, summary;
	public String status, category, alias;
	public String language;

	@Override
	public String toString() {
		return StringDecrypt.decrypt2(new byte[]{ }, 156) + region + "'"	+	
			StringDecrypt.decrypt2(new byte[]{ }, 38) + fullName + "'"	+	
			StringDecrypt.decrypt2(new byte[]{ }, 95)+ postalCode + "'"	+	
			StringDecoder.decodeBytes(new byte[]{ }, 66) + city + "'"	+	
			
			StringDecoder.decodeBytes(new byte[]{ }, 227) + summary + "'"
			+	StringDecrypt.decrypt2(new byte[]{ }, 18) + secondary + "'"
			+	StringDecoder.decodeBytes(new byte[]{ }, 198) + suffix + "'"
			+	StringDecoder.decodeBytes(new byte[]{ }, 248) + lastName + "'"
			+	StringDecrypt.decrypt2(new byte[]{ }, 12) + category + "'"
			+	StringDecoder.decodeBytes(new byte[]{ }, 239) + middleName + "'"
			+	StringDecrypt.decrypt2(new byte[]{ }, 187) + title + "'"
			+	StringDecoder.decodeBytes(new byte[]{ }, 43) + jobTitle	+ "'"
			+	StringDecrypt.decrypt2(new byte[]{ }, 1) + phoneNumber	+ "'"
			+	StringDecrypt.decrypt2(new byte[]{ }, 7) + departmentName + "'"	
			+	StringDecoder.decodeBytes(new byte[]{ }, 160) + notes + "'"			
			+	StringDecrypt.decrypt2(new byte[]{ }, 107) + organization + "'"			
			+	StringDecrypt.decrypt2(new byte[]{ }, 147) + timezone + "'"		
			+	StringDecrypt.decrypt2(new byte[]{ }, 29) + honorific + "'"			
			+	StringDecrypt.decrypt2(new byte[]{ }, 152) + prefix + "'"			
			+	StringDecoder.decodeBytes(new byte[]{ }, 94) + website + "'"		
			+	StringDecrypt.decrypt2(new byte[]{ }, 38) + emailAddress + "'"
			+	StringDecoder.decodeBytes(new byte[]{ }, 215) + nickname + "'"
			+	StringDecoder.decodeBytes(new byte[]{ }, 60) + referenceId + "'"
			+	StringDecrypt.decrypt2(new byte[]{ }, 255) + streetLine + "'"
			+	StringDecoder.decodeBytes(new byte[]{ }, 241) + locale + "'" + "}";
	}

}
