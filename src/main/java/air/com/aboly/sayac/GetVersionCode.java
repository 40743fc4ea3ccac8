package air.com.aboly.sayac;

public class GetVersionCode 
{
	public static void main(String[] args)
	{
		// Prints the version string alone; it is the program's only output.
		String versionCode  = "1.6.2";
		
		System.out.println(versionCode);
	}
}
