package app.terms;

public class BR {
  public static final int _all = 0;

  public static final int Item = 1;

  public static final int answer = 2;

  public static final int calendarIconVisible = 3;

  public static final int closeListener = 4;

  public static final int component = 5;

  public static final int confirmMode = 6;

  public static final int connectionState = 7;

  public static final int deviceInformation = 8;

  public static final int distanceFlag = 9;

  public static final int expanded = 10;

  public static final int generalCoupon = 11;

  public static final int inform = 12;

  public static final int informModel = 13;

  public static final int isLaneAssistant = 14;

  public static final int isNavi = 15;

  public static final int item = 16;

  public static final int j = 17;

  public static final int k = 18;

  public static final int l = 19;

  public static final int label = 20;

  public static final int labelIcon = 21;

  public static final int labelText = 22;

  public static final int laneInfo = 23;

  public static final int listener = 24;

  public static final int minimized = 25;

  public static final int model = 26;

  public static final int modelColor = 27;

  public static final int naviMode = 28;

  public static final int p = 29;

  public static final int peripherial = 30;

  public static final int placeData = 31;

  public static final int poi = 32;

  public static final int poiData = 33;

  public static final int poiInfo = 34;

  public static final int poiListener = 35;

  public static final int poiModel = 36;

  public static final int poiState = 37;

  public static final int poiType = 38;

  public static final int potiListener = 39;

  public static final int ralleVik = 40;

  public static final int routeDirection = 41;

  public static final int tiModel = 42;

  public static final int trafficInfoCategory = 43;

  public static final int trafficInfoReport = 44;

  public static final int undercoverFlag = 45;

  public static final int undercoverInfo = 46;

  public static final int viewModel = 47;

  public static final int x = 48;
}
