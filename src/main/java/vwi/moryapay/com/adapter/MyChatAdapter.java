/*
 * Shows a chat history as list rows, where each row carries a topic and a response read from one
 * map per position using the two keys given to the constructor. A topic or response whose text is
 * "null" hides its view and image, so a row can show one side, both or neither.
 */
package vwi.moryapay.com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import vwi.moryapay.com.R;

public class MyChatAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    /**
     * Replaced by the caller's list in the constructor, so the adapter shares that list and the
     * row count follows its size.
     */
    ArrayList<HashMap<String, String>> chat_history_List = new ArrayList<>();
    Activity activity;
    String topic,response;
    /**
     * Map keys used in getView to read each row's topic and response.
     */
    String tagTopic, TAG_Response;
    int lastIndex,startIndex;

    public MyChatAdapter(Activity activity, ArrayList<HashMap<String, String>> chat_history_List, String TAG_Topic, String TAG_Response) {
        layoutInflater=LayoutInflater.from(activity);
        this.chat_history_List=chat_history_List;
        this.tagTopic=TAG_Topic;
        this.TAG_Response=TAG_Response;

    }

    @Override
    public int getCount() {
        return chat_history_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the row's map; getItemId gives the same
        // number as a long.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so a view hidden for one row
        // never carries over to another row.
        convertView=layoutInflater.inflate(R.layout.chat_history,null);

        TextView response1 = (TextView)convertView.findViewById(R.id.response);
        TextView complain = (TextView)convertView.findViewById(R.id.complain);
        ImageView complainbg = (ImageView) convertView.findViewById(R.id.a1bg);
        ImageView ima = (ImageView) convertView.findViewById(R.id.imageView5);
        HashMap<String, String> map = chat_history_List.get(position);
        // Setting all values in listview
        topic = map.get(tagTopic);
        response = map.get(TAG_Response);

        // The text "null", in any case, hides the topic text and its image; any other value is
        // shown as the topic.
        if (topic.equalsIgnoreCase("null")){
            complain.setVisibility(View.GONE);
            ima.setVisibility(View.GONE);
        }else {
            complain.setText(topic);
        }
        // The same rule hides the response text and its background image.
        if (response.equalsIgnoreCase("null")){
            response1.setVisibility(View.GONE);
            complainbg.setVisibility(View.GONE);

        }else {
            response1.setText(response);
        }

        return convertView;
    }

}
