package app.profile.model;

public class IntCounter {

	public int count = 0;
	
	 
    public int getCount() {
        return count;
    }
 
  
    public void setCount(int count) {
        this.count = count;
    }
}
