package am.lghcustomview;

public final class R {
	public static final class drawable {
		public static final int dog = 2131165343;
		public static final int ic_snow = 2131165370;
		public static final int menu = 2131165428;
		public static final int red = 2131165483;
		public static final int snow = 2131165544;
    
    private drawable() {}
  }

  public static final class string {
    public static final int app_name = 2131623969;
    
    private string() {}
  }

  private R() {}
}
