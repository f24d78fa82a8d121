/*
 * Holds request paths as string constants, written relative to a host that none of them contains.
 * Most start with an api/v2, api/v3 or api/v4 version segment. The services/ entries and the
 * index.php entry use a different route form with no api/ version prefix. Nothing here is
 * computed; each value is used exactly as written.
 */
package cn.melvezo.net.core;

/**
 * 名称列表配置,在这里配置相应的名称
 */
public class TKApiNameConfig {
  /**
   * Ends in a slash, so it reads as a prefix for a following path segment, like the other
   * slash-terminated entries.
   */
  public static final String HTTP_GET_BILL_BOARD = "api/v2/billboard/billList/";

  // 注册
  public static final String HTTP_POST_REGISTER = "api/v2/accounts/register";

  // 登录
  public static final String HTTP_POST_LOGIN = "api/v2/accounts/login";

  // 搜索单个关键字
  public static final String HTTP_GET_SEARCH = "api/v2/search/";

  // 心想去的b&b
  public static final String HTTP_GET_WANT_SLEEP = "api/v2/want/bnb/";

  // 发送短信
  public static final String HTTP_POST_SEND_SMS = "api/v2/accounts/sms/register";

  // 发送短信
  public static final String HTTP_POST_SEND_SMS3 = "api/v3/accounts/sms/register";

  // 个人信息修改
  public static final String HTTP_POST_CHANGE_INFO = "api/v2/accounts/users";

  // 服务中心
  public static final String HTTP_HOME_LIST_QUERY = "index.php?r=services/index";

  // 获取收藏
  public static final String HTTP_GET_FAVORITE = "api/v2/stars";

  // bnb详情
  public static final String HTTP_GET_BNB_DETAIL = "api/v2/bnbs/";
  /**
   * Same bnbs resource as the v2 detail path, differing only in the version segment.
   */
  public static final String HTTP_GET_BNB_DETAIL_V3 = "api/v3/bnbs/";
  /**
   * Also a v3 prefix, but for the separate wowBnbs resource.
   */
  public static final String HTTP_GET_WOW_BNB_DETAIL = "api/v3/wowBnbs/";

  // 搜索-热词
  public static final String HTTP_GET_SEARCH_HOTWORD = "api/v2/hotwords";
//搜索-推荐b&b
  public static final String HTTP_GET_SEARCH_NEW_LIST = "api/v2/newwords/list ";

  // 领取睡眠桑标签接口
  public static final String HTTP_GET_SLEEP_HOME = "api/v2/sleepmaster/homepage";
  /**
   * This sleepsigns path and the one below share a resource; this one ends in the fixed segment
   * current.
   */
  public static final String HTTP_GET_SLEEP_SIGN = "api/v2/sleepsigns/current";
  /**
   * Named for POST; its final segment, month, is fixed in the string.
   */
  public static final String HTTP_POST_SLEEP_SIGN = "api/v2/sleepsigns/month";

  /**
   * These two, like SERVERS_INDEX, carry no api/ prefix; SERVERS_INDEX matches the route passed in
   * HTTP_HOME_LIST_QUERY's r parameter.
   */
  public static final String SERVETS_IS_AUDIT = "services/is-audit";
  public static final String SERVERS_REG = "services/reg";


  //服务中心 address
  public static final String SERVERS_INDEX = "services/index";

  // 测试端口
  public static final String SERVER_TEST = "ssss";

  // 爱美 的 列表
  public static final String HTTP_GET_AESTHETICS_LIST = "api/v4/aesthetics/";
  // 爱美详情
  public static final String HTTP_GET_AESTHETICS_DETAIL = "api/v2/aesthetics/";

  /**
   * Bare version prefixes for paths not listed here in full; each ends in a slash so a resource
   * name can follow directly.
   */
  public static final String HTTP_BASE_TK_API_V2 = "api/v2/";
  public static final String HTTP_BASE_TK_API_V3 = "api/v3/";
  public static final String HTTP_BASE_TK_API_V4 = "api/v4/";

  public static final String HTTP_GET_HOME_PAGE = "api/v4/homepage" ;


  /**
   * City and topic list paths end in a slash, as prefixes for a following segment.
   */
  public static final String  HTTP_GET_BNBLIST_IN_CITY = "api/v4/cities/" ;
  public static final String  HTTP_GET_BNBLIST_IN_TOPIC = "api/v4/topics/" ;

}
