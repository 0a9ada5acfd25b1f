package com.jalrovel.hof;

/** Application resource constants used by Android tooling and application code. */
public final class R {
  private R() {}

  /** Color resource identifiers. */
  public static final class color {
    public static int black = 0x7f020002;

    public static int purple_200 = 0x7f020012;

    public static int purple_500 = 0x7f020013;

    public static int purple_700 = 0x7f020014;

    public static int teal_200 = 0x7f020015;

    public static int teal_700 = 0x7f020016;

    public static int white = 0x7f020019;

    private color() {}
  }

  /** Drawable resource identifiers. */
  public static final class drawable {
    public static int ic_launcher_background = 0x7f04001b;

    public static int ic_launcher_foreground = 0x7f04001c;

    public static int ic_notification_server = 0x7f04001d;

    private drawable() {}
  }

  /** Mip-map resource identifiers. */
  public static final class mipmap {
    public static int ic_launcher = 0x7f080000;

    public static int ic_launcher_round = 0x7f080001;

    private mipmap() {}
  }

  /** String resource identifiers. */
  public static final class string {
    public static int action_back = 0x7f0a0000;

    public static int action_cancel = 0x7f0a0001;

    public static int action_change = 0x7f0a0002;

    public static int action_clear = 0x7f0a0003;

    public static int action_close = 0x7f0a0004;

    public static int action_copy = 0x7f0a0005;

    public static int action_delete = 0x7f0a0006;

    public static int action_details = 0x7f0a0007;

    public static int action_disable = 0x7f0a0008;

    public static int action_done = 0x7f0a0009;

    public static int action_edit = 0x7f0a000a;

    public static int action_enable = 0x7f0a000b;

    public static int action_remove = 0x7f0a000c;

    public static int action_save = 0x7f0a000d;

    public static int action_share = 0x7f0a000e;

    public static int action_skip = 0x7f0a000f;

    public static int api_add_header = 0x7f0a0011;

    public static int api_basic_info = 0x7f0a0012;

    public static int api_custom_headers = 0x7f0a0013;

    public static int api_field_description = 0x7f0a0014;

    public static int api_field_description_placeholder = 0x7f0a0015;

    public static int api_field_path = 0x7f0a0016;

    public static int api_field_path_help = 0x7f0a0017;

    public static int api_field_path_placeholder = 0x7f0a0018;

    public static int api_header_name = 0x7f0a0019;

    public static int api_header_name_placeholder = 0x7f0a001a;

    public static int api_header_value = 0x7f0a001b;

    public static int api_header_value_placeholder = 0x7f0a001c;

    public static int api_http_method = 0x7f0a001d;

    public static int api_response_body = 0x7f0a001e;

    public static int api_response_body_help = 0x7f0a001f;

    public static int api_response_body_placeholder = 0x7f0a0020;

    public static int api_response_config = 0x7f0a0021;

    public static int api_status_code = 0x7f0a0022;

    public static int api_status_code_placeholder = 0x7f0a0023;

    public static int app_name = 0x7f0a0024;

    public static int cd_add_route = 0x7f0a002d;

    public static int cd_clear_all_logs = 0x7f0a002e;

    public static int cd_copy_all_logs = 0x7f0a002f;

    public static int cd_copy_url = 0x7f0a0030;

    public static int cd_filter = 0x7f0a0031;

    public static int cd_http_method = 0x7f0a0032;

    public static int cd_http_status_code = 0x7f0a0033;

    public static int cd_more_options = 0x7f0a0034;

    public static int cd_notifications = 0x7f0a0035;

    public static int cd_qr_code = 0x7f0a0036;

    public static int cd_remove_header = 0x7f0a0037;

    public static int cd_route_type = 0x7f0a0038;

    public static int cd_settings = 0x7f0a0039;

    public static int cd_share_server_url = 0x7f0a003a;

    public static int cd_show_qr_code = 0x7f0a003b;

    public static int cd_start_stop_server = 0x7f0a003c;

    public static int cd_statistics = 0x7f0a003d;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0a0040;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f0a0041;

    public static int details_allow_browsing = 0x7f0a0056;

    public static int details_api_config = 0x7f0a0057;

    public static int details_builtin_notification_desc = 0x7f0a0058;

    public static int details_builtin_route = 0x7f0a0059;

    public static int details_builtin_route_desc = 0x7f0a005a;

    public static int details_directory_config = 0x7f0a005b;

    public static int details_directory_path = 0x7f0a005c;

    public static int details_disabled = 0x7f0a005d;

    public static int details_enabled = 0x7f0a005e;

    public static int details_file_config = 0x7f0a005f;

    public static int details_file_path = 0x7f0a0060;

    public static int details_headers = 0x7f0a0061;

    public static int details_index_file = 0x7f0a0062;

    public static int details_mime_type = 0x7f0a0063;

    public static int details_no = 0x7f0a0064;

    public static int details_notification_config = 0x7f0a0065;

    public static int details_path = 0x7f0a0066;

    public static int details_permanent = 0x7f0a0067;

    public static int details_preserve_host = 0x7f0a0068;

    public static int details_proxy_config = 0x7f0a0069;

    public static int details_redirect_config = 0x7f0a006a;

    public static int details_response_body = 0x7f0a006b;

    public static int details_status_code = 0x7f0a006c;

    public static int details_target_url = 0x7f0a006d;

    public static int details_temporary = 0x7f0a006e;

    public static int details_timeout = 0x7f0a006f;

    public static int details_title = 0x7f0a0070;

    public static int details_yes = 0x7f0a0071;

    public static int dialog_open_settings = 0x7f0a0072;

    public static int dialog_permission_instruction = 0x7f0a0073;

    public static int dialog_permission_message = 0x7f0a0074;

    public static int dialog_permission_title = 0x7f0a0075;

    public static int dialog_welcome_message = 0x7f0a0076;

    public static int dialog_welcome_note = 0x7f0a0077;

    public static int dialog_welcome_title = 0x7f0a0078;

    public static int filesystem_available_at = 0x7f0a007a;

    public static int filesystem_directory_options = 0x7f0a007b;

    public static int filesystem_instruction = 0x7f0a007c;

    public static int filesystem_respect_index = 0x7f0a007d;

    public static int filesystem_respect_index_desc = 0x7f0a007e;

    public static int filesystem_select_file = 0x7f0a007f;

    public static int filesystem_select_folder = 0x7f0a0080;

    public static int filesystem_select_what_to_share = 0x7f0a0081;

    public static int filesystem_share_as = 0x7f0a0082;

    public static int filesystem_sharing_file = 0x7f0a0083;

    public static int filesystem_sharing_folder = 0x7f0a0084;

    public static int gcm_defaultSenderId = 0x7f0a0085;

    public static int google_api_key = 0x7f0a0086;

    public static int google_app_id = 0x7f0a0087;

    public static int google_crash_reporting_api_key = 0x7f0a0088;

    public static int google_storage_bucket = 0x7f0a0089;

    public static int home_empty_subtitle = 0x7f0a008a;

    public static int home_empty_title = 0x7f0a008b;

    public static int home_tab_system = 0x7f0a008c;

    public static int home_tab_user = 0x7f0a008d;

    public static int http_status_200 = 0x7f0a008e;

    public static int http_status_201 = 0x7f0a008f;

    public static int http_status_204 = 0x7f0a0090;

    public static int http_status_400 = 0x7f0a0091;

    public static int http_status_401 = 0x7f0a0092;

    public static int http_status_403 = 0x7f0a0093;

    public static int http_status_404 = 0x7f0a0094;

    public static int http_status_500 = 0x7f0a0095;

    public static int logs_clear_dialog_message = 0x7f0a0098;

    public static int logs_clear_dialog_title = 0x7f0a0099;

    public static int logs_details_title = 0x7f0a009a;

    public static int logs_disabled_subtitle = 0x7f0a009b;

    public static int logs_disabled_title = 0x7f0a009c;

    public static int logs_empty_title = 0x7f0a009d;

    public static int logs_filter_all_methods = 0x7f0a009e;

    public static int logs_search_placeholder = 0x7f0a009f;

    public static int logs_statistics_title = 0x7f0a00a0;

    public static int logs_title = 0x7f0a00a1;

    public static int nav_home = 0x7f0a00dc;

    public static int nav_logs = 0x7f0a00dd;

    public static int project_id = 0x7f0a00e0;

    public static int route_api_title = 0x7f0a00e3;

    public static int route_create_title = 0x7f0a00e4;

    public static int route_filesystem_title = 0x7f0a00e5;

    public static int route_type_custom_response = 0x7f0a00e6;

    public static int route_type_custom_response_desc = 0x7f0a00e7;

    public static int route_type_docs = 0x7f0a00e8;

    public static int route_type_file_folder = 0x7f0a00e9;

    public static int route_type_file_folder_desc = 0x7f0a00ea;

    public static int route_type_files = 0x7f0a00eb;

    public static int route_type_notification = 0x7f0a00ec;

    public static int route_type_openapi = 0x7f0a00ed;

    public static int route_type_proxy = 0x7f0a00ee;

    public static int route_type_redirect = 0x7f0a00ef;

    public static int route_type_status = 0x7f0a00f0;

    public static int server_start = 0x7f0a00f2;

    public static int server_status_error = 0x7f0a00f3;

    public static int server_status_running = 0x7f0a00f4;

    public static int server_status_starting = 0x7f0a00f5;

    public static int server_status_stopped = 0x7f0a00f6;

    public static int server_status_stopping = 0x7f0a00f7;

    public static int server_stop = 0x7f0a00f8;

    public static int server_url_localhost = 0x7f0a00f9;

    public static int settings_advanced = 0x7f0a00fa;

    public static int settings_allow_any_host = 0x7f0a00fb;

    public static int settings_allow_any_host_desc = 0x7f0a00fc;

    public static int settings_allow_credentials = 0x7f0a00fd;

    public static int settings_allow_credentials_desc = 0x7f0a00fe;

    public static int settings_allowed_hosts = 0x7f0a00ff;

    public static int settings_allowed_hosts_help = 0x7f0a0100;

    public static int settings_auto_cleanup = 0x7f0a0101;

    public static int settings_auto_cleanup_desc = 0x7f0a0102;

    public static int settings_auto_start = 0x7f0a0103;

    public static int settings_auto_start_desc = 0x7f0a0104;

    public static int settings_cors_config = 0x7f0a0105;

    public static int settings_default_port = 0x7f0a0106;

    public static int settings_default_port_help = 0x7f0a0107;

    public static int settings_enable_logging = 0x7f0a0108;

    public static int settings_enable_logging_desc = 0x7f0a0109;

    public static int settings_log_management = 0x7f0a010a;

    public static int settings_log_retention = 0x7f0a010b;

    public static int settings_log_retention_help = 0x7f0a010c;

    public static int settings_max_log_entries = 0x7f0a010d;

    public static int settings_max_log_entries_help = 0x7f0a010e;

    public static int settings_run_background = 0x7f0a010f;

    public static int settings_run_background_desc = 0x7f0a0110;

    public static int settings_saving = 0x7f0a0111;

    public static int settings_server_config = 0x7f0a0112;

    public static int settings_title = 0x7f0a0113;

    public static int share_any_of = 0x7f0a0114;

    public static int share_network_local = 0x7f0a0115;

    public static int share_network_wifi = 0x7f0a0116;

    public static int share_server_not_running = 0x7f0a0117;

    public static int share_start_server_general = 0x7f0a0118;

    public static int share_start_server_route = 0x7f0a0119;

    public static int share_title = 0x7f0a011a;

    private string() {}
  }

  /** Style resource identifiers. */
  public static final class style {
    public static int Theme_HTTPOnFire = 0x7f0b0009;

    private style() {}
  }

  /** XML resource identifiers. */
  public static final class xml {
    public static int backup_rules = 0x7f0d0000;

    public static int data_extraction_rules = 0x7f0d0001;

    private xml() {}
  }
}
