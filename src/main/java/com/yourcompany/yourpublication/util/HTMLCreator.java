/*
 * Builds an HTML page for one publication page by filling a fixed template with one image tag per
 * slice, stacked inside a div with zero line height.
 */
package com.yourcompany.yourpublication.util;

public class HTMLCreator {

    private static final String originalContent ="<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "<title>Page</title>\n" +
            "<meta http-equiv='content-type' content='text/html; charset=ISO-8859-1' />\n" +
            "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=200,target-densitydpi=device-dpi' />\n" +
            "</head>\n" +
            "<body style='position:relative;margin:0;'>\n" +
            "<div style='line-height:0'>" +
            "#imgTags#" +
            "</div>" +
            "</body>\n" +
            "</html>";

    /**
     * Page numbers are zero-padded to three digits, so page 7 with slices 2 gives image sources
     * '#path#007_1.jpg' and '#path#007_2.jpg', with #path# left in place; a slices value below 1
     * leaves the div empty.
     */
    public static  String createHTML(int page, int slices){
        String content = "";
        try{

            String imgTags = "";
            for(int i=1; i<=slices; i++){
                imgTags += "<img id='page#pagenumber#' src='#path##pagenumber#_"+i+".jpg' alt='page#pagenumber#'/>";
            }

            content = originalContent.replaceAll("#imgTags#", imgTags);
            content = content.replaceAll("#pagenumber#", String.format("%03d", page));

        }catch(Exception e){
            e.printStackTrace();
        }
        return content;
    }

}
