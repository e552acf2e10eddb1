package com.belbeza.unity;

public final class R {

	private R() {
	}

	public static final class string {
		public static final int project_id = 2131886378;
		public static final int gcm_defaultSenderId = 2131886213;
		public static final int google_app_id = 2131886215;
		public static final int google_api_key = 2131886214;
		public static final int google_crash_reporting_api_key = 2131886216;
		public static final int google_storage_bucket = 2131886217;
		public static final int default_web_client_id = 2131886166;
		public static final int firebase_database_url = 2131886205;
		
		private string() {
		}
	}

	public static final class drawable {
		public static final int ic_gcm_notification = 2131230867;
		private drawable() {
		}
	}
	
}
