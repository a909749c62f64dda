package app.profile.model;

public class LabeledValue {

	public String name;
	public String value;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	public void setRetries(int retries) {

	}

	public void setDuration(long duration) {

	}

	public void applyHint(String hint) {

	}

	public void setPriority(int priority) {

	}

	public void setLimit(int limit) {

	}

	public void applyNote(String note) {

	}

	public void setTimestamp(long timestamp) {

	}

	public void applyLabel(String label) {

	}

}
