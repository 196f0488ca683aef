/*
 * Splits the query of a URL into a map of trimmed keys and values, printing each pair it keeps and
 * the query string to standard output.
 */
package com.yq.chain.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlParseUtils {
	//解析网址提取参数
  public static Map paseUrl(String url){
	  HashMap map = new HashMap(10);
	  int index1 = url.indexOf("?");
	  if(index1>-1){
		  // A trailing "?" leaves the whole URL in place, and with no "?" the entire string is
		  // parsed as the query.
		  if((index1+1)<url.length()){
			  url = url.substring(index1+1);
		  }
	  }
	  int index2 = url.indexOf("&");
	  if (index2>-1) {
		  String urls[] = url.split("&");
		  for (int i = 0; i < urls.length; i++) {
			String[] params = urls[i].split("=");
			// Only pieces with exactly one "=" are kept: "a?x=1&y=2" gives {x=1, y=2}, while
			// "k=a=b" (three parts) and "x=" (trailing empty part dropped by split) are skipped.
			if (params.length==2) {
				map.put(params[0].trim(), params[1].trim());
				System.out.println(params[0]+"----"+params[1]);
			}
		}
	  }else {
		String[] params = url.split("=");
		if (params.length==2) {
			map.put(params[0].trim(), params[1].trim());
			System.out.println(params[0]+"----"+params[1]);
		}
	  }
	  System.out.println(url);
	  return map;
  }
}
