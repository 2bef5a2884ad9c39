/**
 * Binds this dialog view to the .NET type ZalvaZo.Fragments.Settings.SettingDefaultView: the
 * static block registers the class with mono.android.Runtime using an empty method string, both
 * constructors ask mono.android.TypeManager to activate its .NET object, and a lazily made list
 * holds objects passed to monodroidAddReference.
 */
public class SettingDefaultView
	extends zalvazo.fragments.dashboard.dialog.SettingBaseDialogView
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("ZalvaZo.Fragments.Settings.SettingDefaultView, ZalvaZo", SettingDefaultView.class, __md_methods);
	}

	public SettingDefaultView ()
	{
		super ();
		if (getClass () == SettingDefaultView.class) {
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Settings.SettingDefaultView, ZalvaZo", "", this, new java.lang.Object[] {  });
		}
	}


	public SettingDefaultView (int p0)
	{
		super (p0);
		if (getClass () == SettingDefaultView.class) {
			// The int argument travels as System.Int32, the parameter type named for the .NET
			// constructor being matched.
			mono.android.TypeManager.Activate ("ZalvaZo.Fragments.Settings.SettingDefaultView, ZalvaZo", "System.Int32, mscorlib", this, new java.lang.Object[] { p0 });
		}
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
